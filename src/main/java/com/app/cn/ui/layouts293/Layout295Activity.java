/*
 * Inflates activity_layout_295 as the screen on creation; five static methods each print Hello and
 * share no state with the activity.
 */
package com.app.cn.ui.layouts293;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout295Activity extends Activity {
    /**
     * args is never read, so null or empty arrays behave alike.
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
        setContentView(R.layout.activity_layout_295);
    }
}
