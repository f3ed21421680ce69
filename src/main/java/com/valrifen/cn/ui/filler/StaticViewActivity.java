/*
 * Displays the activity_static_view layout when created. Each of its three static methods ignores
 * its argument and prints Hello to standard output, and onCreate calls none of them.
 */
package com.valrifen.cn.ui.filler;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class StaticViewActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_view);
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");

    }

    public static void greet(String[] args) {
        System.out.println("Hello");

    }
}
