package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.models.BaseAdUnit;

/** Stand-in for the ad library's drift load listener. */
public interface r
{
	/** The load starts. */
	void a(BaseAdUnit adUnit);

	/** The load failed. */
	void a(BaseAdUnit adUnit, String error_message);

	/** The ad is loaded. */
	void b(BaseAdUnit adUnit);

	/** The ad is shown. */
	void c(BaseAdUnit adUnit);

	void d(BaseAdUnit adUnit);

	/** The ad's screen closed. */
	void e(BaseAdUnit adUnit);
}
