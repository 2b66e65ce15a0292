/*
 * Activity that finishes itself in onCreate, so it shows nothing and closes at once.
 */
package com.galverix.fkcz;

import android.app.Activity;
import android.os.Bundle;

public class TransitionActivity extends Activity
{	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		finish();
	}
}
