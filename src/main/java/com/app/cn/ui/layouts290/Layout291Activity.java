/*
 * Shows activity_layout_291 on creation; three static methods each print Hello.
 */
package com.app.cn.ui.layouts290;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout291Activity extends Activity {
    /**
     * Prints Hello to System.out; args is never read.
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
        super.onCreate(savedInstanceState);
        // Set in onCreate so views exist before saved view state is restored.
        setContentView(R.layout.activity_layout_291);
    }
}
