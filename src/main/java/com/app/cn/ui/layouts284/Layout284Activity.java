/*
 * Inflates activity_layout_284 as this activity's screen on creation; the static printers touch no
 * activity state.
 */
package com.app.cn.ui.layouts284;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout284Activity extends Activity {
    /**
     * Never reads args, so passing null is fine.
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
        // Inflating here lets views be restored from the saved state after onCreate.
        setContentView(R.layout.activity_layout_284);
    }
}
