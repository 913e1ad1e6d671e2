package com.sigmob.volley.toolbox;

/** Stand-in for the ad library's download types. */
public enum e
{
	PICTURE
}
