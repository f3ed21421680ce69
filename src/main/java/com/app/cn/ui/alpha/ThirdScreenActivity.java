package com.app.cn.ui.alpha;

import android.app.Activity;
import android.os.Bundle;

public class ThirdScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super must run first; the hard-coded layout id must match the built resources.
        super.onCreate(savedInstanceState);

        // layout resource id
        setContentView(2131558702);

    }

}
