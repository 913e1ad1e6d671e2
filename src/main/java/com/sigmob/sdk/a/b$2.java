/*
 * Reports a failed download for the loader's e field through onDriftAdError, always with
 * ERROR_SIGMOB_FILE_DOWNLOAD.
 */
package com.sigmob.sdk.a;

import com.sigmob.sdk.base.models.SigmobError;

final class b$2 implements Runnable
{
	private final b a;

	b$2(b adLoader)
	{
		this.a = adLoader;
	}

	@Override
	public void run()
	{
		a.a_4.onDriftAdError(SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD, a.e);
	}
}
