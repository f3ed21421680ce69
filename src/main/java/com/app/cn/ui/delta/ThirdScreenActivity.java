/*
 * Shows the delta third screen layout once Android creates the activity. Five static methods,
 * callable without an instance, each print Hello to System.out; none reads its array, so arguments
 * never change the output.
 */
package com.app.cn.ui.delta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class ThirdScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super must run first so that Activity is set up before the content view is installed.
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_delta_third_screen);

    }

    public static void printGreeting1(String[] teams)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting5(String[] jobs)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting3(String[] technologies)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] languages)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] continents)
    {
        System.out.println ("Hello");
    }

}
