package com.sigmob.sdk.base.models;

import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;

import java.io.Serializable;

/** Stand-in for the ad library's ad unit: one ad as the ad service stand-in (c.k) builds it. */
public class BaseAdUnit implements Serializable
{
	private final String request_id;
	private final String adslot_id;
	private final String crid;
	private final MaterialMeta material;

	public BaseAdUnit(String request_id, String adslot_id, String crid, MaterialMeta material)
	{
		this.request_id = request_id;
		this.adslot_id = adslot_id;
		this.crid = crid;
		this.material = material;
	}

	public String getRequest_id()
	{
		return request_id;
	}

	public String getadslot_id()
	{
		return adslot_id;
	}

	public String getCrid()
	{
		return crid;
	}

	public MaterialMeta getMaterial()
	{
		return material;
	}
}
