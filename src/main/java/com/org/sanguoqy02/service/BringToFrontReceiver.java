/*
 * Brings this app back to the foreground when a broadcast arrives. It scans up to 100 running
 * tasks and restarts the top activity class of the first task from this package. If no such task
 * exists, it starts MainActivity instead. ServicePetShop's dialog sends the ACTION_BRING_TO_FRONT
 * string defined here.
 */
package com.org.sanguoqy02.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.org.sanguoqy02.MainActivity;

import java.util.List;

public class BringToFrontReceiver extends BroadcastReceiver
{
	public static final String ACTION_BRING_TO_FRONT = "com.org.sanguoqy02.BringToFront";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo rti : list)
		{
			if (rti.topActivity.getPackageName().equals(context.getPackageName()))
			{
				try
				{
					// The class is resolved by name; if that fails, the trace is printed and the
					// method still returns without falling back to MainActivity.
					Intent intentForword = new Intent(context, Class.forName(rti.topActivity.getClassName()));
					// SINGLE_TOP reuses the instance already on top instead of stacking a second
					// copy.
					intentForword.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(intentForword);
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
				return;
			}
		}

		// not found the activity running
		Intent newIntent = new Intent(context, MainActivity.class);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(newIntent);
	}
}
