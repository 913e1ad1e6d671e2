/*
 * Extends x and handles the image part of loading. When a(r) runs, it passes the held unit c to
 * the listener. If a unit is held and a queue exists, it queues a download of the material's
 * image_src to a ".temp" file named from v.a(image_src), with d$1 as the callback. The request
 * handle e_3 is kept so a() can call j() on it and drop it. c(BaseAdUnit) accepts only units with
 * a non-empty crid and image source.
 */
package com.sigmob.sdk.a;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.d.k;
import com.sigmob.sdk.base.common.d.v;
import com.sigmob.sdk.base.common.r;
import com.sigmob.sdk.base.common.t;
import com.sigmob.sdk.base.common.x;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;
import com.sigmob.volley.toolbox.e;
import com.sigmob.volley.toolbox.i;
import com.sigmob.volley.toolbox.j;

import java.io.File;
import java.util.Map;

class d extends x
{
	private j e_3;
	
	File d;
	/**
	 * Set by b(BaseAdUnit); a(Context, BaseAdUnit) falls back to it when passed null.
	 */
	BaseAdUnit c;

	protected d(r driftLoadListener)
	{
		super(driftLoadListener);
	}

	@Override
	protected void b(BaseAdUnit adUnit)
	{
		this.c = adUnit;
	}
	
	@Override
	public void a()
	{
		super.a();	
		
		if (this.e_3 != null)
		{		
			this.e_3.j();
			this.e_3 = null;
		}
	}

	@Override
	public void a(Context context, BaseAdUnit adUnit)
	{
		if (adUnit == null)
			adUnit = this.c;

		super.a(context, adUnit);
		// The inherited a_4 is passed unchanged as the last argument.
		AdActivity.b(context, AdActivity.class, adUnit, a_4);
	}

	@Override
	public void a(Context context, Map<String, Object> map, BaseAdUnit adUnit)
	{
		super.a(context, map, adUnit);
	}

	@Override
	protected void a(r driftLoadListener)
	{
		// The listener is replaced before the null check, so passing null clears it.
		b = driftLoadListener;
		if (b != null)
			b.a(c);
		if (c != null)
		{				
			MaterialMeta material = c.getMaterial();
			i queue = t.c();
			// Without a queue no download starts, and e_3 keeps its earlier value.
			if (queue != null)
			{
				String fileName = v.a(material.image_src);
				com.sigmob.volley.toolbox.d download = new com.sigmob.volley.toolbox.d();
				download.a = material.image_src;
				download.b = e.PICTURE;
				download.c = k.a() + File.separator + fileName + ".temp";
				this.e_3 = queue.a(download, new d$1(this, fileName));
			}
		}
	}
	
	public File b()
	{
		return d;
	}

	@Override
	protected boolean c(BaseAdUnit adUnit)
	{
		if (adUnit.getMaterial() != null)
		{
			MaterialMeta v = adUnit.getMaterial();
			// Both values must be non-empty; a unit with no material is rejected.
			return ((!TextUtils.isEmpty(adUnit.getCrid())) && (!TextUtils.isEmpty(v.image_src)));
		}
		return false;
	}

}
