package com.sigmob.sdk.base.models.sigdsp.pb;

import java.io.Serializable;

/** Stand-in for the ad library's ad material: the URL of the ad's image. */
public class MaterialMeta implements Serializable
{
	public String image_src;
}
