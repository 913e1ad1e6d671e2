package com.sigmob.sdk.base.common;

/** Stand-in for the ad library's parameter keys. */
public class o
{
	public static final String r = "adtype";
}
