package com.sigmob.sdk.base.common;

/** Stand-in for the ad library's settings: j() is the ad service's URL, the system property sigmob.ad.service. */
public class aa
{
	private static final aa INSTANCE = new aa();

	public static aa a()
	{
		return INSTANCE;
	}

	public String j()
	{
		return System.getProperty("sigmob.ad.service");
	}
}
