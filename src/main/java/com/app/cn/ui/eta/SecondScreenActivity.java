/*
 * Inflates the eta second screen layout in onCreate after Activity's base setup. Four static
 * helpers print Hello to standard output; none reads its array, so a null array is accepted.
 */
package com.app.cn.ui.eta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_eta_second_screen);

    }

    public static void printGreeting1(String[] diseases)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting3(String[] teams)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] technologies)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] maladies)
    {
        // Same single-line output as the other helpers here, with no return value.
        System.out.println ("Hello");
    }

}
