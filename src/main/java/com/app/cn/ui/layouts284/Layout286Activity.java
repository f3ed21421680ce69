/*
 * Shows activity_layout_286 on creation; five static methods, usable without an instance, each
 * print Hello.
 */
package com.app.cn.ui.layouts284;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout286Activity extends Activity {
    /**
     * Writes Hello and a line separator to System.out; args is never read.
     */
    public static void sayHello(final String[] args) {
        System.out.println("Hello");
    }
    
    public static void greet(final String[] args) {
        System.out.println("Hello");
    }
    
    public static void announce(final String[] args) {
        System.out.println("Hello");
    }
    
    public static void broadcast(final String[] args) {
        System.out.println("Hello");
    }
    
    public static void printMessage(final String[] args) {
        System.out.println("Hello");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the views exist before saved view state is restored.
        setContentView(R.layout.activity_layout_286);
    }
}
