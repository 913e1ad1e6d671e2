package com.sigmob.sdk.base.common.d;

import java.util.UUID;

/** Stand-in for the ad library's load id: y() starts a new one, a() gives it. */
public class b
{
	private static String loadId;

	public static void y()
	{
		loadId = UUID.randomUUID().toString();
	}

	public static String a()
	{
		return loadId;
	}
}
