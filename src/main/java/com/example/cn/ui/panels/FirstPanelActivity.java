/*
 * Displays the activity_first_panel layout as its screen. Three static print methods sit alongside
 * it, and each writes Hello while ignoring args.
 */
package com.example.cn.ui.panels;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstPanelActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        // The layout is fixed to this one resource, so the screen's contents change only through
        // that layout file.
        setContentView(R.layout.activity_first_panel);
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
}
