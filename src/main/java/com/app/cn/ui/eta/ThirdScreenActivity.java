/*
 * Shows the eta third screen layout once Android creates the activity. Seven static methods,
 * usable without an instance, each print Hello and a newline to System.out; none touches the
 * activity or reads its array.
 */
package com.app.cn.ui.eta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class ThirdScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException if this call is removed, so it has to stay ahead
        // of setContentView.
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_eta_third_screen);

    }

    public static void printGreeting5(String[] maladies)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting6(String[] candy)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting3(String[] rivers)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] jobs)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] sciences)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting7(String[] rockets)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting2(String[] casino)
    {
        // A null or empty array behaves the same, because the parameter is never dereferenced.
        System.out.println ("Hello");
    }

}
