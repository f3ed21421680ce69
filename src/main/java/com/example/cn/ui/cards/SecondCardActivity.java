/*
 * Displays the activity_second_card layout as its whole screen. Its four static print methods
 * behave identically despite their names: each prints Hello and ignores args.
 */
package com.example.cn.ui.cards;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondCardActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        // Inflating the layout here sets it as the activity's content on each creation, including
        // recreation after a configuration change.
        setContentView(R.layout.activity_second_card);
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
}
