/*
 * Shows the zeta first screen layout after Activity's own creation step. Two static helpers each
 * print Hello to standard output, with null arrays accepted.
 */
package com.app.cn.ui.zeta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_zeta_first_screen);

    }

    public static void printGreeting2(String[] artists)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] sciences)
    {
        System.out.println ("Hello");
    }

}
