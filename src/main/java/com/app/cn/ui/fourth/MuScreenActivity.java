/*
 * Renders one layout-driven screen with three static helpers that print the same greeting and keep
 * no state.
 */
package com.app.cn.ui.fourth;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class MuScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_mu_screen);
}
/**
 * args is not read; output goes to standard output.
 */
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
