/*
 * Displays the activity_second_form layout as its only screen content. It has six static print
 * methods, and each prints the same Hello line regardless of its name or the args passed in.
 */
package com.example.cn.ui.forms;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class SecondFormActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        // The layout resource id is resolved at build time, so renaming the layout file means
        // changing this reference too.
        setContentView(R.layout.activity_second_form);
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

    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }
}
