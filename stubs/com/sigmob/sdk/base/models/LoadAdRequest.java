package com.sigmob.sdk.base.models;

import java.util.Map;

/** Stand-in for the ad library's load request: the load id and the placement asked for. */
public class LoadAdRequest
{
	public final String adUnitId;
	private final String placementId;

	public LoadAdRequest(String adUnitId, String placementId, int adType, Map<String, Object> options)
	{
		this.adUnitId = adUnitId;
		this.placementId = placementId;
	}

	public String getPlacementId()
	{
		return placementId;
	}
}
