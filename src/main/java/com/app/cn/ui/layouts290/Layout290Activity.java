/*
 * Inflates activity_layout_290 as the screen on creation; six static methods each print Hello and
 * share no state with the activity.
 */
package com.app.cn.ui.layouts290;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout290Activity extends Activity {
    /**
     * args is never read, so null or empty input is fine.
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
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException if the superclass onCreate is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_290);
    }
}
