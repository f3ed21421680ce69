/*
 * Displays one screen inflated from its layout resource, with one static helper that prints a
 * greeting line.
 */
package com.app.cn.ui.second;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class EpsilonScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_epsilon_screen);
}
public static void printHelloOne(String []args) 
	{
		System.out.println("Hello");
	}
}
