/*
 * Shows one screen inflated from its layout resource, alongside three static helpers that each
 * print the same greeting.
 */
package com.app.cn.ui.first;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class AlphaScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		// The superclass call must come before setting content.
		super.onCreate(bundle);
		setContentView(R.layout.activity_alpha_screen);
}
public static void printHelloOne(String []args) 
	{
		System.out.println("Hello");
	} 

	public static void printHelloTwo(String []args) 
	{
		System.out.println("Hello");
	} 

	public static void printHelloThree(String []args) 
	{
		System.out.println("Hello");
	}
}
