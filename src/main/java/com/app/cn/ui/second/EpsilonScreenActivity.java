package com.app.cn.ui.second;

import android.app.Activity;
import android.os.Bundle;

public class EpsilonScreenActivity extends Activity {
	@Override public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The literal layout id must exist in the app's resources.
		setContentView(2131558736);
}
/**
 * Ignores args.
 */
public static void printHelloOne(String []args) 
	{
		System.out.println("Hello");
	}
}
