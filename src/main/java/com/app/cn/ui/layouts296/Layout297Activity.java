/*
 * Sets activity_layout_297 as the screen on creation; five static methods each print Hello without
 * touching the activity.
 */
package com.app.cn.ui.layouts296;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout297Activity extends Activity {
    /**
     * Null, empty or long args arrays all give one Hello line.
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
        // Skipping the superclass call makes Android throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_297);
    }
}
