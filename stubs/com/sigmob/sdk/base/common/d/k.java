package com.sigmob.sdk.base.common.d;

import java.io.File;

/** Stand-in for the ad library's storage: a() is the folder that downloads go to. */
public class k
{
	public static String a()
	{
		return new File(System.getProperty("java.io.tmpdir"), "sigmob").getPath();
	}
}
