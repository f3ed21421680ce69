/*
 * Inflates the zeta second screen layout in onCreate after Activity's base setup. Six static
 * methods keep no state, can be called in any order without an instance, and each write Hello plus
 * a newline to System.out.
 */
package com.app.cn.ui.zeta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling through first lets Activity restore its own state before this class installs the
        // content view.
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_zeta_second_screen);

    }

    public static void printGreeting3(String[] rivers)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] oceans)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting5(String[] artists)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting6(String[] cities)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] questions)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] magazines)
    {
        // Same output as the other helpers; the array is not read.
        System.out.println ("Hello");
    }

}
