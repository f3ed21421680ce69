/*
 * Hides the soft keyboard by passing the activity's decor view window token to the input method
 * manager.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 hides the keyboard however it was opened.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
