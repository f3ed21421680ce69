/*
 * Shows the alpha second screen layout once Android creates the activity, after Activity's own
 * setup has run. Its six static methods can be called without an instance, keep no state, and each
 * print Hello plus a line break to System.out.
 */
package com.app.cn.ui.alpha;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {
    /**
     * Android calls this on creation. savedInstanceState is null on a first launch and is only
     * passed on to super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_alpha_second_screen);

    }

    public static void printGreeting4(String[] libraries)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting5(String[] candy)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting6(String[] jokes)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] rockets)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] airfields)
    {
        System.out.println ("Hello");
    }

    /**
     * Same output as the others in this class; nothing is returned or stored.
     */
    public static void printGreeting3(String[] vocabularies)
    {
        System.out.println ("Hello");
    }

}
