/*
 * Inflates activity_layout_292 as the screen on creation; three static methods print Hello.
 */
package com.app.cn.ui.layouts290;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout292Activity extends Activity {
    /**
     * Null or empty args make no difference here.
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
        // Skipping this call makes Android throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_292);
    }
}
