/*
 * Displays the activity_blank layout; its one static method ignores its argument and prints Hello
 * to standard output.
 */
package com.valrifen.cn.ui.placeholder;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class BlankActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");

    }
}
