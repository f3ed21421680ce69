/*
 * Inflates activity_layout_287 as the screen on creation; four static methods each print Hello
 * without using args.
 */
package com.app.cn.ui.layouts287;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout287Activity extends Activity {
    /**
     * Null, empty or long args arrays all give the same single Hello line.
     */
    public static void printMessage(final String[] args) {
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
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Skipping this call makes Android throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_287);
    }
}
