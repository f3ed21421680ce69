/*
 * Displays one screen inflated from its layout resource and a single static helper that prints a
 * greeting.
 */
package com.app.cn.ui.third;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class ThetaScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_theta_screen);
}
public static void printHelloOne(String []args) 
	{
		System.out.println("Hello");
	}
}
