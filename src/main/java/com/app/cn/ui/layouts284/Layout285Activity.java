/*
 * Sets activity_layout_285 as the screen on creation; its five static methods each print Hello and
 * share no state.
 */
package com.app.cn.ui.layouts284;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout285Activity extends Activity {
    /**
     * args is ignored, so null or an empty array gives the same output.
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
        // Android throws SuperNotCalledException if this call is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_285);
    }
}
