/*
 * Shows the beta first screen layout when the activity is created. Its three static helpers keep
 * no state and each print Hello to standard output.
 */
package com.app.cn.ui.beta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This call cannot be skipped: Android throws SuperNotCalledException when an activity's
        // onCreate does not call through to Activity.
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_beta_first_screen);

    }

    public static void printGreeting1(String[] countries)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] diseases)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting3(String[] countries)
    {
        System.out.println ("Hello");
    }

}
