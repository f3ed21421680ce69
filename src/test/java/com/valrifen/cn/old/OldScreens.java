package com.valrifen.cn.old;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import org.robolectric.RuntimeEnvironment;

/** What the tests of the other version's screens share: finding what was started or shown. */
final class OldScreens {

    private OldScreens() {
    }

    /** The next started activity of that class (others started before it are passed over), or null. */
    static Intent next(Class<?> activity) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The next chooser started (others started before it are passed over), or null. */
    static Intent chooser() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /** The shown view with that id in any window (popups included), or null. */
    static View shown(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View view = find(windows.getRootView(name), id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    // Walks the children (a popup's decor proxy doesn't answer findViewById for its content).
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
