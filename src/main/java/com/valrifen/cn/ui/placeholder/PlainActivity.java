/*
 * Displays the activity_plain layout when created. Its six static methods share one body: each
 * ignores the args array, so a null array is fine, and prints Hello to standard output. onCreate
 * calls none of them.
 */
package com.valrifen.cn.ui.placeholder;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class PlainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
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

    public static void writeHello(String[] args) {
        System.out.println("Hello");

    }

    public static void logHello(String[] args) {
        System.out.println("Hello");

    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");

    }
}
