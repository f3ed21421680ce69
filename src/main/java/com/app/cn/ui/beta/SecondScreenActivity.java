/*
 * Inflates the beta second screen layout in onCreate, after Activity's base setup. Three static
 * methods print Hello to System.out whatever array they receive, including null.
 */
package com.app.cn.ui.beta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_beta_second_screen);

    }

    public static void printGreeting2(String[] jokes)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] diseases)
    {
        System.out.println ("Hello");
    }

    /**
     * No instance or lifecycle state is needed; the call can be made from anywhere.
     */
    public static void printGreeting3(String[] vocabularies)
    {
        System.out.println ("Hello");
    }

}
