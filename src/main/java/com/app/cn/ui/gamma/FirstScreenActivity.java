/*
 * Shows the gamma first screen layout when the activity is created, after Activity's own onCreate.
 * Four static helpers share no state and each write Hello to standard output whatever array they
 * get.
 */
package com.app.cn.ui.gamma;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_gamma_first_screen);

    }

    public static void printGreeting3(String[] maladies)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] artists)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] casino)
    {
        System.out.println ("Hello");
    }

    /**
     * Nothing is returned or stored, so repeated calls only add output lines.
     */
    public static void printGreeting4(String[] sciences)
    {
        System.out.println ("Hello");
    }

}
