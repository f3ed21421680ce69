// Stand-in for Huawei HMS (not served here): takes the place of the HMS screens (sign-in,
// checkout), which are not installed. It finishes at once, returning its own extras as the
// result data and the "resultCode" extra as the result code.
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AnswerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(getIntent().getIntExtra("resultCode", RESULT_CANCELED), new Intent().putExtras(getIntent()));
        finish();
    }
}
