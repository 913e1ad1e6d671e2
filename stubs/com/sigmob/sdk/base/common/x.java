package com.sigmob.sdk.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.Map;

/**
 * Stand-in for the ad library's ad loader base: checks and keeps a unit, then loads it, and tells
 * the listener when AdActivity shows and closes it.
 */
public abstract class x
{
	public r b;
	public long a_4;
	private Context appContext;
	private BroadcastReceiver receiver;

	protected x(r driftLoadListener)
	{
		this.b = driftLoadListener;
	}

	public void a()
	{
		releaseReceiver();
	}

	/** Unregisters the receiver that a(context, unit) registered; a subclass's a() may release more. */
	private void releaseReceiver()
	{
		if (receiver != null)
		{
			appContext.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	public void a(Context context, Map<String, Object> map, BaseAdUnit adUnit)
	{
		a_4 = (Long) map.get("broadcastIdentifier");
		if (!c(adUnit))
		{
			b.a(adUnit, "ad unit is not valid");
			return;
		}
		b(adUnit);
		a(b);
	}

	public void a(Context context, final BaseAdUnit adUnit)
	{
		releaseReceiver();
		appContext = context.getApplicationContext();
		receiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				if (intent.getLongExtra(AdActivity.BROADCAST_IDENTIFIER, 0) != a_4)
					return;
				if (AdActivity.ACTION_SHOWN.equals(intent.getAction()))
					b.c(adUnit);
				else
					b.e(adUnit);
			}
		};
		IntentFilter filter = new IntentFilter(AdActivity.ACTION_SHOWN);
		filter.addAction(AdActivity.ACTION_FINISHED);
		appContext.registerReceiver(receiver, filter);
	}

	protected abstract void b(BaseAdUnit adUnit);

	protected abstract void a(r driftLoadListener);

	protected abstract boolean c(BaseAdUnit adUnit);
}
