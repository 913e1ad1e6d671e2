package com.sigmob.sdk.base.common.c;

import android.util.Log;

/** Stand-in for the ad library's log: c() for information, f() for errors. */
public class a
{
	private static final String TAG = "sigmob";

	public static void c(String msg)
	{
		Log.i(TAG, msg);
	}

	public static void f(String msg)
	{
		Log.e(TAG, msg);
	}
}
