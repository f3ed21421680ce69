/*
 * Shows the epsilon third screen layout once Android creates the activity and Activity's own setup
 * has finished. Five static helpers can be called without an instance, share no state, and each
 * print Hello to standard output.
 */
package com.app.cn.ui.epsilon;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class ThirdScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_epsilon_third_screen);

    }

    public static void printGreeting3(String[] planets)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting5(String[] vocabularies)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] dinosaurs)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] franchises)
    {
        System.out.println ("Hello");
    }

    /**
     * A null or empty array gives the same single line, as the parameter is not read.
     */
    public static void printGreeting2(String[] technologies)
    {
        System.out.println ("Hello");
    }

}
