/*
 * Shows the delta first screen layout when the activity is created, after Activity's own onCreate.
 * Four static methods keep no state, can be called in any order, and each write Hello plus a
 * newline to System.out.
 */
package com.app.cn.ui.delta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_delta_first_screen);

    }

    public static void printGreeting3(String[] jobs)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] languages)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] vocabularies)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] questions)
    {
        System.out.println ("Hello");
    }

}
