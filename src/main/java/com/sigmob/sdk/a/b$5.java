/*
 * Reports whatever error and placement id were captured at construction through onDriftAdError on
 * the loader's a_4 listener, so the reported id need not be the loader's e field.
 */
package com.sigmob.sdk.a;

import com.sigmob.sdk.base.models.SigmobError;

final class b$5 implements Runnable
{
	private final b a;
	private final SigmobError b;
	private final String c;

	b$5(b adLoader, SigmobError error, String placementId)
	{
		this.a = adLoader;
		this.b = error;
		this.c = placementId;
	}

	@Override
	public void run()
	{
		a.a_4.onDriftAdError(b, c);
	}
}
