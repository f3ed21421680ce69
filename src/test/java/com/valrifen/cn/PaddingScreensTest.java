/*
 * A Robolectric test that reads every activity declared in the app's manifest and keeps those
 * whose class name matches the listed package prefixes or segments. It starts each one through its
 * full setup and checks its content view. The number started must come out at exactly 81, so
 * adding or removing a matching activity means changing that count.
 */
package com.valrifen.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job F: every padding screen declared in the manifest starts and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class PaddingScreensTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyPaddingScreenShowsItsLayout() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int started = 0;
        for (ActivityInfo info : activities) {
            String name = info.name;
            if (!(name.startsWith("com.app.cn.ui.") || name.startsWith("com.example.cn.ui.")
                    || name.contains(".ui.filler.") || name.contains(".ui.placeholder."))) {
                continue;
            }
            // The class is loaded by its manifest name, so a matching entry with no class behind
            // it fails the test with ClassNotFoundException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // setup drives the activity through create, start and resume until it is visible, and
            // the try block closes the controller after each check.
            try (ActivityController<? extends Activity> c = Robolectric.buildActivity(type).setup()) {
                ViewGroup content = c.get().findViewById(android.R.id.content);
                // android.R.id.content is the frame that holds the layout passed to
                // setContentView, so child 0 is that layout's root view.
                assertTrue(name + " shows its layout", content.getChildCount() > 0
                        && content.getChildAt(0).getVisibility() == android.view.View.VISIBLE);
            }
            started++;
        }
        assertEquals(81, started);
    }
}
