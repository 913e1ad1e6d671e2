package com.sigmob.sdk.base.models;

/** Stand-in for the ad library's error codes. */
public enum SigmobError
{
	ERROR_SIGMOB_REQUEST, ERROR_SIGMOB_FILE_DOWNLOAD, ERROR_SIGMOB_AD_PLAY;

	public int getErrorCode()
	{
		return 1 + ordinal();
	}
}
