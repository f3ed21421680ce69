/*
 * Shows the zeta third screen layout once Android creates the activity. Six static helpers share
 * no fields, need no instance, and each print Hello to standard output whatever array they
 * receive.
 */
package com.app.cn.ui.zeta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class ThirdScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_zeta_third_screen);

    }

    public static void printGreeting6(String[] artists)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] planets)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting5(String[] franchises)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] questions)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting3(String[] dinosaurs)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] continents)
    {
        // A null or empty argument prints the same line, because the parameter is never
        // dereferenced.
        System.out.println ("Hello");
    }

}
