/*
 * Presents one screen from its layout resource; five static helpers print the same greeting, need
 * no instance and may be called in any order.
 */
package com.app.cn.ui.second;

import com.valrifen.cn.R;
import android.app.Activity;
import android.os.Bundle;

public class ZetaScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Sets the inflated layout as the screen's entire view.
		setContentView(R.layout.activity_zeta_screen);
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
