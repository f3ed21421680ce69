/*
 * Keeps one process-wide stack of live activities. The stack is created lazily on the first
 * getAppManager call, and callers can ask whether an activity of a given class is open.
 */
package app.common;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理: activities add themselves in onCreate and remove themselves in onDestroy.
 */
public class AppManager {

    public static AppManager instance;

    public final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        // Lazy creation on first use, with no synchronization around the check.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 是否已有该类的Activity在栈中
     */
    public boolean isAddActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Uses an exact class match, so an instance of a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}
