/*
 * Shows activity_layout_296 on creation; four static methods, usable without an instance, each
 * print Hello.
 */
package com.app.cn.ui.layouts296;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout296Activity extends Activity {
    /**
     * Prints Hello; args is not read.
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
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so views exist before saved view state is restored.
        setContentView(R.layout.activity_layout_296);
    }
}
