/*
 * Drives one load-and-show cycle for a placement. c() records a request event and sends a
 * LoadAdRequest with this object as the callback. b(BaseAdUnit, String) stores the returned unit
 * in c_3 and hands it to d for loading. The load callbacks record tracking events and post b$N
 * runnables to the main thread. a() shows the held unit, a(Context, String) handles clicks,
 * e(BaseAdUnit) handles close, and d() drops c_3 and g. Two private helpers build the tracking and
 * error events.
 */
package com.sigmob.sdk.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sigmob.sdk.base.c.k;
import com.sigmob.sdk.base.c.l;
import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.aa;
import com.sigmob.sdk.base.common.o;
import com.sigmob.sdk.base.common.r;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.models.SigmobError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class b implements l, r
{
	private BaseAdUnit c_3;
	a a_4;
	private d f;
	Context d;
	private c g;
	String e;
	private Handler b_3;

	/**
	 * On an empty placement or null context, the error goes to the listener and every field stays
	 * unset.
	 */
	public b(@NonNull Context context, @NonNull String placementId, @NonNull a listener)
	{
		if (TextUtils.isEmpty(placementId))
		{
			com.sigmob.sdk.base.common.c.a.f("placement is empty");
			if (listener != null)
			{
				listener.onDriftAdError(SigmobError.ERROR_SIGMOB_REQUEST, placementId);
			}
			return;
		}

		if (context == null)
		{
			com.sigmob.sdk.base.common.c.a.f("context is null");
			if (listener != null)
			{
				listener.onDriftAdError(SigmobError.ERROR_SIGMOB_REQUEST, placementId);
			}
			return;
		}
		this.d = context;
		this.e = placementId;
		this.a_4 = listener;
		f = new d(this);
		// Bound to the main looper, so posted runnables run on the UI thread whatever thread the
		// callback came from.
		b_3 = new Handler(Looper.getMainLooper());
	}
	
	private void a(SigmobError error, String placementId)
	{
		com.sigmob.sdk.base.common.c.a.c("onDriftError: " + error + " :placementId: " + placementId);
		this.b_3.post(new b$5(this, error, placementId));
	}
	
	@Override
	public void a(BaseAdUnit adUnit)
	{
    	// A null sub-category leaves sub_category out of this event.
    	a(null, "loadstart", adUnit, adUnit.getadslot_id());
	}
	
	private void a(String category, BaseAdUnit adUnit, int error_code, String error_message)
	{
		com.sigmob.sdk.base.common.b.a sigmobStatistics = com.sigmob.sdk.base.common.b.a.a();
		Map<String, String> parms = new HashMap<>();
		parms.put("category", category);
		parms.put("sub_category", String.valueOf(error_code));
		parms.put("error_message", error_message);
		// The category is passed both as the event category and in the parameters, with the error
		// code sent as sub_category.
		sigmobStatistics.a(adUnit, com.sigmob.sdk.base.common.b.c.SIGMOB_ERROR, 3, null, category, parms);
	}
	
	@Override
	public void a(BaseAdUnit adUnit, String error_message)
	{
		// A load failure records loadend with "0", then an error event carrying the file-download
		// error code and the given message.
		a("0", com.sigmob.sdk.base.common.b.b.LOADEND.a(), adUnit, adUnit.getadslot_id());
		a(com.sigmob.sdk.base.common.b.b.LOADEND.a(), adUnit, SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD.getErrorCode(), error_message);
		this.b_3.post(new b$2(this));
	}
	
	private void a(String subCategory, String category, BaseAdUnit adUnit, String placementId)
	{
		com.sigmob.sdk.base.common.b.a sigmobStatistics = com.sigmob.sdk.base.common.b.a.a();
		Map<String, String> parms = new HashMap<>();

		// A null subCategory leaves sub_category out of the parameters.
		if (subCategory != null)
		{
			parms.put("sub_category", subCategory);
		}
		parms.put(o.r, "3");
		parms.put("platform", "sigmob");
		parms.put("placement_id", placementId);
		sigmobStatistics.a(adUnit, com.sigmob.sdk.base.common.b.c.SIGMOB_TRACKING, 3, placementId, category, parms);
	}	
	
	public void a()
	{
		// Showing needs g, set in b(BaseAdUnit), and c_3, set in b(BaseAdUnit, String); before a
		// load finishes or after d(), the listener gets ERROR_SIGMOB_AD_PLAY for placement e.
		if ((g == null) || (c_3 == null) || (d == null) || (f == null))
		{
			if (a_4 != null)
				a_4.onDriftAdError(SigmobError.ERROR_SIGMOB_AD_PLAY, e);
			return;
		}
		g.b(d, 0, c_3);
		this.f.a(d, c_3);
	}

	public void a(Context context, String clickUrl)
	{
		// Click tracking is sent first. A click URL is opened; without one the held c_3 is shown,
		// and with neither nothing more happens.
		a(null, "click", c_3, e);
		if (!TextUtils.isEmpty(clickUrl))
		{
			this.b_3.post(new b$6(this, clickUrl));
		} else if (this.c_3 != null)
		{
			// The request id's hashCode is the same value stored under "broadcastIdentifier" when
			// the unit was received.
			AdActivity.b(context, AdActivity.class, c_3, c_3.getRequest_id().hashCode());
		}
	}

	public File b()
	{
		// Null when construction returned early and f was never created.
		return this.f != null ? this.f.b() : null;
	}
	
	@Override
	public void b(BaseAdUnit adUnit)
	{
		// g is built from the held c_3, not from the adUnit argument.
		g = c.c(c_3);
		a("1", "loadend", adUnit, adUnit.getadslot_id());
		this.b_3.post(new b$1(this));
	}

	@Override
	public void b(BaseAdUnit adUnit, String tk)
	{	
		// A successful response is tracked against placement e, and the unit is kept for later
		// show, click and close calls.
		a("1", com.sigmob.sdk.base.common.b.b.RESPOND.a(), adUnit, e);		
		this.c_3 = adUnit;
		Map<String, Object> loadMap = new HashMap<>();
		loadMap.put("AD_UNIT_KEY", adUnit);
		loadMap.put("broadcastIdentifier", Long.valueOf(adUnit.getRequest_id().hashCode()));
		// The map carries the unit and its request-id hash to d.
		this.f.a(this.d, loadMap, adUnit);
	}

	public void c()
	{
		a(com.sigmob.sdk.base.common.b.b.INIT.a(), com.sigmob.sdk.base.common.b.b.REQUEST.a(), null, this.e);		
		com.sigmob.sdk.base.common.d.b.y();
		String adUnitId = com.sigmob.sdk.base.common.d.b.a();
		LoadAdRequest request = new LoadAdRequest(adUnitId, this.e, 3, null);
		k.a(aa.a().j(), request, this);
	}

	@Override
	public void c(BaseAdUnit adUnit)
	{
		g.a(d, 0, c_3);
		
		this.b_3.post(new b$3(this));
	}

	public void d()
	{
		this.c_3 = null;
		this.g = null;
	}

	@Override
	public void a(SigmobError error, final String msg, final LoadAdRequest request)
	{
		// A request failure records an error event and a "0" respond event, then posts the error
		// for the request's placement.
		a(com.sigmob.sdk.base.common.b.b.RESPOND.a(), null, error.getErrorCode(), msg);
		a("0", com.sigmob.sdk.base.common.b.b.RESPOND.a(), null, e);
		a(error, request.getPlacementId());
	}

	@Override
	public void d(BaseAdUnit adUnit)
	{
	}

	@Override
	public void e(final BaseAdUnit adUnit)
	{
		// Close is tracked and posted only while a unit is held.
		if (this.c_3 != null)
		{
			a(null, "close", c_3, c_3.getadslot_id());		
			this.b_3.post(new b$4(this));
		}
	}
	
	public void e()
	{
		// Tracks close_drift against c_3, which may be null after d().
		a(null, "close_drift", this.c_3, e);
	}
}
