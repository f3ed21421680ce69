/*
 * Shows the epsilon first screen layout after Activity's own creation step. Four static helpers
 * keep no state and each write Hello and a line break to standard output, whatever array they are
 * given.
 */
package com.app.cn.ui.epsilon;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_epsilon_first_screen);

    }

    public static void printGreeting4(String[] languages)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting3(String[] questions)
    {
        System.out.println ("Hello");
    }

    public static void printGreeting1(String[] artists)
    {
        System.out.println ("Hello");
    }

    /**
     * The call order relative to the other helpers does not matter, because none of them keeps
     * state.
     */
    public static void printGreeting2(String[] planets)
    {
        System.out.println ("Hello");
    }

}
