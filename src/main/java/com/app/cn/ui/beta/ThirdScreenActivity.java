/*
 * Shows the beta third screen layout once Android creates the activity. Four static helpers print
 * Hello to standard output; none reads its array argument or touches the activity.
 */
package com.app.cn.ui.beta;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class ThirdScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_beta_third_screen);

    }

    public static void printGreeting3(String[] sciences)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting4(String[] maladies)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] rockets)
    {
        System.out.println ("Hello");
    }

    /**
     * A null array is accepted, because the parameter is never dereferenced.
     */
    public static void printGreeting2(String[] artists)
    {
        System.out.println ("Hello");
    }

}
