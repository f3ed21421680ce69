/*
 * Displays a single layout-driven screen and two static helpers that print the same greeting.
 */
package com.app.cn.ui.seventh;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class TauScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		// Activity requires the superclass call to run first.
		super.onCreate(bundle);
		setContentView(R.layout.activity_tau_screen);
}
public static void printHelloOne(String []args) 
	{
		System.out.println("Hello");
	} 

	public static void printHelloTwo(String []args) 
	{
		System.out.println("Hello");
	}
}
