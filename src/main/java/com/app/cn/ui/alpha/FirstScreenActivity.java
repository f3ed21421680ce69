/*
 * Shows one fixed screen: onCreate runs Activity's own setup, then inflates the alpha first screen
 * layout. Its static helpers share no state and only write Hello to standard output.
 */
package com.app.cn.ui.alpha;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_alpha_first_screen);

    }

    /**
     * Needs no activity instance, and the array is not read, so a null or empty array prints the
     * same line.
     */
    public static void printGreeting3(String[] casino)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] airfields)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting(String[] sciences)
    {
        System.out.println ("Hello");
    }

}
