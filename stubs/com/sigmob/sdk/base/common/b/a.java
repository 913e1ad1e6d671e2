package com.sigmob.sdk.base.common.b;

import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.Map;

/** Stand-in for the ad library's statistics: each event is written to the log. */
public class a
{
	private static final a INSTANCE = new a();

	public static a a()
	{
		return INSTANCE;
	}

	public void a(BaseAdUnit adUnit, c event, int adType, String placementId, String category, Map<String, String> params)
	{
		com.sigmob.sdk.base.common.c.a.c(event + " " + category + " adType=" + adType + " placement=" + placementId
				+ " request=" + (adUnit != null ? adUnit.getRequest_id() : null) + " " + params);
	}
}
