/*
 * Displays one screen built from its layout resource; five static helpers each print an identical
 * greeting, with no shared fields or call order.
 */
package com.app.cn.ui.fourth;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class KappaScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		// Activity requires this superclass call; skipping it makes the framework throw.
		super.onCreate(bundle);
		setContentView(R.layout.activity_kappa_screen);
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

	public static void printHelloFour(String []args) 
	{
		System.out.println("Hello");
	} 

	public static void printHelloFive(String []args) 
	{
		System.out.println("Hello");
	}
}
