package com.sigmob.sdk.base.c;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.models.SigmobError;

/** Stand-in for the ad library's request listener: the ad service's reply or its error. */
public interface l
{
	void b(BaseAdUnit adUnit, String tk);

	void a(SigmobError error, String msg, LoadAdRequest request);
}
