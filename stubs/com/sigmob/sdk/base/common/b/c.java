package com.sigmob.sdk.base.common.b;

/** Stand-in for the ad library's statistics event kinds. */
public enum c
{
	SIGMOB_ERROR, SIGMOB_TRACKING
}
