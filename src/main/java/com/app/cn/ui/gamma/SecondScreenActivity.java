package com.app.cn.ui.gamma;

import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super must run before the layout id is applied.
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(2131558708);

    }

    /**
     * Prints Hello whatever array is passed, including null.
     */
    public static void printGreeting1(String[] wonders)
    {
        System.out.println ("Hello");
    }

}
