/*
 * Inflates the gamma second screen layout after Activity's base setup. The single static helper
 * prints Hello without reading its array.
 */
package com.app.cn.ui.gamma;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_gamma_second_screen);

    }

    public static void printGreeting1(String[] wonders)
    {
        System.out.println ("Hello");
    }

}
