/*
 * Sets activity_layout_293 as the screen on creation; three static methods each print Hello.
 */
package com.app.cn.ui.layouts293;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout293Activity extends Activity {
    /**
     * Callable without an activity instance; args is never read.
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
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is null on first launch and non-null when recreated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_293);
    }
}
