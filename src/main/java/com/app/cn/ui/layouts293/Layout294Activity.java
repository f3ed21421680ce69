/*
 * Shows activity_layout_294 on creation; two static methods each print Hello.
 */
package com.app.cn.ui.layouts293;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout294Activity extends Activity {
    /**
     * args is ignored, so null is fine.
     */
    public static void sayHello(final String[] args) {
        System.out.println("Hello");
    }
    
    public static void greet(final String[] args) {
        System.out.println("Hello");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before saved view state is restored.
        setContentView(R.layout.activity_layout_294);
    }
}
