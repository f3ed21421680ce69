/*
 * Sets the alpha third screen layout as this activity's content once Activity's own onCreate has
 * run.
 */
package com.app.cn.ui.alpha;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class ThirdScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(R.layout.activity_alpha_third_screen);

    }

}
