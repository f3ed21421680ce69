/*
 * Builds one screen from the activity_first_screen layout. Its seven static print methods are
 * declared in a different order from the other screens, but order changes nothing, because each
 * method's body only prints Hello and ignores args.
 */
package com.example.cn.ui.screens;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstScreenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Required first step: Android throws if the superclass onCreate is not called, and
        // restoring saved state depends on it.
        super .onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
    }

    /**
     * Static and independent of the activity's lifecycle, so it can run before or without
     * onCreate.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void printLine(String[] args) {
        System.out.println("Hello");
    }
}
