/*
 * Shows the activity_static_screen layout; its two static methods ignore their argument, print
 * Hello to standard output and aren't called by the activity.
 */
package com.valrifen.cn.ui.filler;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class StaticScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_screen);
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");

    }
}
