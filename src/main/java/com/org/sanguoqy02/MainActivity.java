/*
 * Records each newly created activity in the static mActivity field, which the tests compare
 * against the instance Robolectric builds.
 */
package com.org.sanguoqy02;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity
{
	public static MainActivity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mActivity = this;
	}
}
