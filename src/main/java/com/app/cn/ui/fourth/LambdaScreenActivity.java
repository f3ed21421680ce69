package com.app.cn.ui.fourth;

import android.app.Activity;
import android.os.Bundle;

public class LambdaScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The literal layout id must exist in resources.
		setContentView(2131558742);
}
/**
 * Ignores args.
 */
public static void printHelloOne(String []args) 
	{
		System.out.println("Hello");
	}
}
