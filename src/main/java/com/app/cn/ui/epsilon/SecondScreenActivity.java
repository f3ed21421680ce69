/*
 * Inflates the epsilon second screen layout when the activity is created. Two static methods each
 * print Hello to System.out without reading their array argument.
 */
package com.app.cn.ui.epsilon;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_epsilon_second_screen);

    }

    public static void printGreeting2(String[] dinosaurs)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] questions)
    {
        System.out.println ("Hello");
    }

}
