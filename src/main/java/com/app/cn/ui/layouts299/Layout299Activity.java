/*
 * Shows activity_layout_299 on creation; seven static methods each print Hello and share no state.
 */
package com.app.cn.ui.layouts299;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout299Activity extends Activity {
    /**
     * args is never read, so null or empty arrays give the same output.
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
    
    public static void showNotice(final String[] args) {
        System.out.println("Hello");
    }
    
    public static void logMessage(final String[] args) {
        System.out.println("Hello");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException if the superclass onCreate is skipped.
        super.onCreate(savedInstanceState);
        // Set here so views exist before saved view state is restored.
        setContentView(R.layout.activity_layout_299);
    }
}
