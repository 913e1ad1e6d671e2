package com.sigmob.sdk.base.common.b;

import java.util.Locale;

/** Stand-in for the ad library's load stages. */
public enum b
{
	INIT, REQUEST, RESPOND, LOADEND;

	public String a()
	{
		return name().toLowerCase(Locale.ROOT);
	}
}
