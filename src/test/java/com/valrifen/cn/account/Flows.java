package com.valrifen.cn.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

/** What the app started: the next started activity of a class, skipping others. */
final class Flows {
    private Flows() {
    }

    static Intent started(Class<?> activity) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !activity.getName().equals(next.getComponent().getClassName()));
        assertNotNull(activity.getSimpleName() + " was not started", next);
        return next;
    }

    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what comes after counts
        }
    }
}
