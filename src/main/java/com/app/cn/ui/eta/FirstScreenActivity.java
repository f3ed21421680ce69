/*
 * Shows the eta first screen layout when the activity is created, after calling through to
 * Activity. Five static methods keep no fields, so calling them in any order or repeatedly just
 * prints Hello each time.
 */
package com.app.cn.ui.eta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is passed on unchanged; this class restores nothing of its own from
        // it.
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_eta_first_screen);

    }

    public static void printGreeting3(String[] franchises)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] languages)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] planets)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] artists)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting5(String[] jokes)
    {
        // Writes to System.out, which on Android usually ends up in the log rather than on screen.
        System.out.println ("Hello");
    }

}
