/*
 * Presents a single layout-driven screen; four static helpers print an identical greeting and need
 * no instance to run.
 */
package com.app.cn.ui.first;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class BetaScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_beta_screen);
}
/**
 * Ignores args and writes Hello followed by a newline to standard output.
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

	public static void printHelloFour(String []args) 
	{
		System.out.println("Hello");
	}
}
