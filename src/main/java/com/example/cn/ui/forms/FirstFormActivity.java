/*
 * Shows the activity_first_form layout when created, and offers one static method that prints
 * Hello.
 */
package com.example.cn.ui.forms;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class FirstFormActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Skipping this superclass call makes Android throw when the activity starts.
        super .onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_form);
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
}
