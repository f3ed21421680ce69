/*
 * Shows the activity_second_screen layout. Four static print methods each output the same Hello
 * line, and none of them reads args.
 */
package com.example.cn.ui.screens;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        // The layout id is generated at build time from the resource name, so the two must stay in
        // step.
        setContentView(R.layout.activity_second_screen);
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }
}
