/*
 * Shows the fixed activity_static_page layout when created and does nothing else. Each of its five
 * static methods ignores its argument and prints Hello to standard output, and the activity calls
 * none of them.
 */
package com.valrifen.cn.ui.filler;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class StaticPageActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_page);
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
}
