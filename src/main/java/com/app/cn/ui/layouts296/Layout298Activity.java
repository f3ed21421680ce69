/*
 * Inflates activity_layout_298 when Android creates the activity; five static methods each print
 * Hello and keep no state.
 */
package com.app.cn.ui.layouts296;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout298Activity extends Activity {
    /**
     * Runs without an activity instance; args is ignored.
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
        // savedInstanceState is null on first launch and holds saved data when recreated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_298);
    }
}
