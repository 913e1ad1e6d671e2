package com.sigmob.sdk.base.c;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ad service's client. The reply at the URL (file: or http:) is a JSON object
 * keyed by placement id: {"placement": {"adslot_id": "", "crid": "", "image_src": "url"}}.
 */
public class k
{
	public static void a(final String url, final LoadAdRequest request, final l listener)
	{
		new Thread(() ->
		{
			JSONObject ad;
			try (InputStream in = new URL(url).openStream())
			{
				ad = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject(request.getPlacementId());
			}
			catch (Exception e)
			{
				listener.a(SigmobError.ERROR_SIGMOB_REQUEST, "request failed: " + e, request);
				return;
			}
			if (ad == null)
			{
				listener.a(SigmobError.ERROR_SIGMOB_REQUEST, "no ad for " + request.getPlacementId(), request);
				return;
			}
			MaterialMeta material = new MaterialMeta();
			material.image_src = ad.optString("image_src");
			listener.b(new BaseAdUnit(request.adUnitId, ad.optString("adslot_id"), ad.optString("crid"), material), request.adUnitId);
		}).start();
	}
}
