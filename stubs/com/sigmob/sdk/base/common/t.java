package com.sigmob.sdk.base.common;

import com.sigmob.volley.toolbox.i;

/** Stand-in for the ad library's download queue holder. */
public class t
{
	private static final i QUEUE = new i();

	public static i c()
	{
		return QUEUE;
	}
}
