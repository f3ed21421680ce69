/*
 * Shows activity_layout_288 on creation; two static methods each print Hello and hold no state.
 */
package com.app.cn.ui.layouts287;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class Layout288Activity extends Activity {
    public static void sayHello(final String[] args) {
        System.out.println("Hello");
    }
    
    public static void greet(final String[] args) {
        System.out.println("Hello");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so views exist when saved view state is restored.
        setContentView(R.layout.activity_layout_288);
    }
}
