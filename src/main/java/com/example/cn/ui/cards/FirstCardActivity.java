/*
 * Displays a single screen built from the activity_first_card layout, and nothing else happens on
 * creation. Its five static print methods each write the same line, Hello, and none of them reads
 * its args array.
 */
package com.example.cn.ui.cards;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstCardActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android throws if an activity's onCreate never reaches the superclass call, so this
        // stays before any other work.
        super .onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_card);
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }
}
