/*
 * Boots the app under Robolectric by asking the package manager for launcher activities and
 * starting the first one found. It then runs the main looper for 1.5 seconds so background work
 * can land. Next it walks the visible view tree of that activity, and of the latest dialog if it
 * is still showing, collecting every non-empty TextView text. Finally it names the next started
 * activity, if any, and prints everything as one block.
 */
package com.valrifen.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The start example (not a test: the normal test run leaves it out by its name). Starts the backend
 * stand-in, launches the manifest's LAUNCHER activity, lets the main looper run and prints the
 * screen that shows. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend must be running before the activity starts, because this call points the
        // app's base URL at it.
        TestSupport.backend();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Only the first match is used; with no LAUNCHER activity, get(0) throws
        // IndexOutOfBoundsException.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main.setClassName(
                RuntimeEnvironment.getApplication(), launcher.getName())).setup().get();
        TestSupport.settle(1500);
        StringBuilder out = new StringBuilder("\n=== screen: ").append(activity.getClass().getName()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("=== dialog: ").append(dialog.getClass().getName()).append('\n');
            texts(dialog.getWindow().getDecorView(), out);
        }
        // peekNextStartedActivity reads the intent without removing it from the queue.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            out.append("=== started next: ").append(next.getComponent().getClassName()).append('\n');
        }
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is false when this view or any of its ancestors is not visible, so a whole
        // hidden subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
