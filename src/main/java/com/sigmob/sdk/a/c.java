package com.sigmob.sdk.a;

import android.content.Context;

import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the play of one ad unit: a(...) records the show and b(...) the play.
 */
final class c
{
	static c c(BaseAdUnit adUnit)
	{
		return new c();
	}

	void a(Context context, int index, BaseAdUnit adUnit)
	{
		a("show", index, adUnit);
	}

	void b(Context context, int index, BaseAdUnit adUnit)
	{
		a("play", index, adUnit);
	}

	private void a(String event, int index, BaseAdUnit adUnit)
	{
		Map<String, String> parms = new HashMap<>();
		parms.put("sub_category", event);
		parms.put("index", String.valueOf(index));
		com.sigmob.sdk.base.common.b.a.a().a(adUnit, com.sigmob.sdk.base.common.b.c.SIGMOB_TRACKING, 3, adUnit.getadslot_id(), event, parms);
	}
}
