package com.valrifen.cn.ui.placeholder;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the layout given by its numeric resource id.
 */
public class BlankActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558680);
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");

    }
}
