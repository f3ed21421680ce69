/*
 * Shows the gamma third screen layout once Android creates the activity. Four static methods can
 * be called without an instance, and each print Hello to System.out regardless of argument.
 */
package com.app.cn.ui.gamma;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class ThirdScreenActivity extends Activity {
    /**
     * Runs on the main thread at creation; the layout is inflated here and not changed later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_gamma_third_screen);

    }

    public static void printGreeting1(String[] casino)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting3(String[] franchises)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] planets)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] continents)
    {
        System.out.println ("Hello");
    }

}
