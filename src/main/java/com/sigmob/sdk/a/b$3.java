/*
 * Tells the loader's a_4 listener through onDriftAdPlayStart that play started for e.
 */
package com.sigmob.sdk.a;

final class b$3 implements Runnable
{
	private final b a;

	b$3(b adLoader)
	{
		this.a = adLoader;
	}

	@Override
	public void run()
	{
		a.a_4.onDriftAdPlayStart(a.e);
	}
}
