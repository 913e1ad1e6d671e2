/*
 * Opens the click URL with an ACTION_VIEW intent in a new task, started through the loader's d
 * field, and only after that reports the click for e to the a_4 listener.
 */
package com.sigmob.sdk.a;

import android.content.Intent;
import android.net.Uri;

final class b$6 implements Runnable
{
	private final b a;
	private final String b;

	b$6(b adLoader, String clickUrl)
	{
		this.a = adLoader;
		this.b = clickUrl;
	}

	@Override
	public void run()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(b));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		a.d.startActivity(intent);
		a.a_4.onDriftAdClicked(a.e);
	}
}
