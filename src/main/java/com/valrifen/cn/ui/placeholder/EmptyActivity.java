/*
 * Displays the activity_empty layout when created. The four static methods differ only in name:
 * each ignores its argument and prints Hello to standard output, and onCreate calls none of them.
 */
package com.valrifen.cn.ui.placeholder;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class EmptyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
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
}
