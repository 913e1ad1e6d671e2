/*
 * Shows the unit's image from the download folder, where the file is named by the MD5 of the image
 * URL, and broadcasts shown and finished tagged with the start identifier.
 */
package com.sigmob.sdk.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.sigmob.sdk.base.common.d.k;
import com.sigmob.sdk.base.common.d.v;
import com.sigmob.sdk.base.models.BaseAdUnit;

import java.io.File;

/**
 * Stand-in for the ad library's ad screen: shows the unit's downloaded image and broadcasts, with
 * the identifier it was started with, when it is shown and when it is finished.
 */
public class AdActivity extends Activity
{
	public static final String ACTION_SHOWN = "com.sigmob.sdk.AD_SHOWN";
	public static final String ACTION_FINISHED = "com.sigmob.sdk.AD_FINISHED";
	public static final String BROADCAST_IDENTIFIER = "broadcastIdentifier";

	public static void b(Context context, Class<?> activityClass, BaseAdUnit adUnit, long broadcastIdentifier)
	{
		Intent intent = new Intent(context, activityClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("adUnit", adUnit);
		intent.putExtra(BROADCAST_IDENTIFIER, broadcastIdentifier);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		BaseAdUnit adUnit = (BaseAdUnit) getIntent().getSerializableExtra("adUnit");
		ImageView image = new ImageView(this);
		image.setImageBitmap(BitmapFactory.decodeFile(k.a() + File.separator + v.a(adUnit.getMaterial().image_src)));
		setContentView(image);
		a(ACTION_SHOWN);
	}

	@Override
	protected void onDestroy()
	{
		a(ACTION_FINISHED);
		super.onDestroy();
	}

	private void a(String action)
	{
		Intent intent = new Intent(action);
		intent.setPackage(getPackageName());
		intent.putExtra(BROADCAST_IDENTIFIER, getIntent().getLongExtra(BROADCAST_IDENTIFIER, 0));
		sendBroadcast(intent);
	}
}
