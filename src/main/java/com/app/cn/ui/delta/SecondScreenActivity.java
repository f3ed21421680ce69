/*
 * Inflates the delta second screen layout after Activity's base setup in onCreate. Three static
 * helpers print Hello to standard output and share no state with the activity or with each other.
 */
package com.app.cn.ui.delta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_delta_second_screen);

    }

    public static void printGreeting2(String[] franchises)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] diseases)
    {
        System.out.println ("Hello");
    }

    /**
     * Output is identical for any argument, null included.
     */
    public static void printGreeting3(String[] sciences)
    {
        System.out.println ("Hello");
    }

}
