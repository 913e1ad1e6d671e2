/*
 * Reports a finished load by passing the loader's e field to onDriftAdLoaded on its a_4 listener.
 */
package com.sigmob.sdk.a;

final class b$1 implements Runnable
{
	private final b a;

	b$1(b adLoader)
	{
		this.a = adLoader;
	}

	@Override
	public void run()
	{
		a.a_4.onDriftAdLoaded(a.e);
	}
}
