/*
 * Tells the loader's a_4 listener through onDriftAdClosed that the ad for e closed.
 */
package com.sigmob.sdk.a;

final class b$4 implements Runnable
{
	private final b a;

	b$4(b adLoader)
	{
		this.a = adLoader;
	}

	@Override
	public void run()
	{
		a.a_4.onDriftAdClosed(a.e);
	}
}
