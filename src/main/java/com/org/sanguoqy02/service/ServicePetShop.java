/*
 * A started service keeps a list of timed tips in SharedPreferences and shows each tip as a system
 * alert dialog when its countdown runs out. Each start stores the intent's "tipInfo" string and
 * restarts a 10 s timer for mTasks. Each tick parses "seconds#text" entries separated by "|",
 * subtracts 10 from them, writes the rest back, and reschedules itself while any entries remain.
 * The preferences are the only state carried between starts, so a sticky restart with a null
 * intent resumes from the saved list.
 */
package com.org.sanguoqy02.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.IBinder;
import android.view.WindowManager;

public class ServicePetShop extends Service 
{
	private NotificationManager notificationManager;

	private String TAG = "sanguoqy02";
	private String tipTitle;
	private String tipStr;
	/**
	 * Created on the thread that builds the service, so mTasks runs on that thread and can show
	 * the dialog from there.
	 */
	private Handler objHandler = new Handler();

	@Override
	public IBinder onBind(Intent arg0) 
	{
		return null;
	}
	
	@Override
	public void onCreate()
	{
		// Reads the service's own resources, so a sticky restart in a new process works too;
		// "app_name" is looked up by name for the dialog title.
		Resources mRes = getResources();
		int appNameID = mRes.getIdentifier("app_name", "string", getPackageName());
		tipTitle = this.getString(appNameID);

		notificationManager = (NotificationManager)this.getSystemService( android.content.Context.NOTIFICATION_SERVICE );
		
		super.onCreate();
	}
	
	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);		
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		System.out.println( "---> Service onStartCommand()" );

		// A sticky restart delivers a null intent; the saved list is then kept and the countdown
		// simply resumes.
		if ( intent != null )
		{
			tipStr = intent.getStringExtra("tipInfo");

			SharedPreferences mySharedPreferences = getSharedPreferences(TAG, Activity.MODE_PRIVATE); 	 
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			// Replaces the whole stored list; a missing extra stores null, so the next tick finds
			// nothing and stops.
			editor.putString("tipInfo", tipStr);
			editor.commit();
		}
		else
		{
			System.out.println( "---> Service onStartCommand() intent = null" );
		}
		
		// The pending tick is removed first, so repeated starts keep a single countdown chain.
		objHandler.removeCallbacks(mTasks);
		objHandler.postDelayed(mTasks, 10000); // 基本时间10s
		
		return super.onStartCommand(intent, START_STICKY, startId);
	}
	
	private void showNotification()
	{
	}
	
	@Override
	public void onDestroy()
	{	
		// 告诉系统对象被干掉了，从时钟组删掉里面
		objHandler.removeCallbacks( mTasks );
		
		super.onDestroy();
	}

	private Runnable mTasks = new Runnable()
	{
		public void run()
		{
			// read the tipInfo from sharedPreferences
			SharedPreferences sharedPreferences = getSharedPreferences(TAG, Activity.MODE_PRIVATE); 

			String tipInfo = sharedPreferences.getString("tipInfo", "");
			// An empty or missing list ends the chain without posting another tick.
			if ( tipInfo == null || tipInfo.length() < 1 )
			{
				return;
			}

			try
			{
				// "|" is regex alternation, so it must be escaped to split on the literal bar.
				String[] tipArray = tipInfo.split("\\|");
					
				if ( tipArray.length > 0 )
				{
					String leaveInfo = null;
					boolean isShowAlready = false;
					// Only one tip is shown per tick. For example, "25#A|8#B|30#C" gives 15#A
					// (kept), then B at -2 (shown), then C copied undecremented, saving
					// "15#A|30#C".
					for (int i = 0; i < tipArray.length; i++)
					{
						if ( isShowAlready )
						{
							if ( leaveInfo == null )
							{
								leaveInfo = tipArray[i];
							}
							else
							{
								leaveInfo = leaveInfo + "|" + tipArray[i];
							}
						}
						else
						{
							String[] tempArray = tipArray[i].split("#");
							// Entries with no "#" or no text after it are dropped from the saved
							// list.
							if ( tempArray.length <= 1 )
							{
								continue;
							}

							// A non-numeric count throws, and the catch below skips saving and
							// rescheduling, leaving the stored list unchanged.
							int leftTime = Integer.parseInt( tempArray[0] ) - 10;
							if ( leftTime > 0 )
							{
								if ( leaveInfo == null )
								{
									leaveInfo = leftTime + "#" + tempArray[1];
								}
								else
								{
									leaveInfo = leaveInfo + "|" + leftTime + "#" + tempArray[1];
								}
							}
							else
							{
								isShowAlready = true;
								tipStr = tempArray[1];
								showNotification();
								showTipDialog();
							}
						}
					}

					// save left
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// A null leaveInfo means nothing remains; storing null removes the key.
					editor.putString("tipInfo", leaveInfo);
					editor.commit();
						
					// next alarm
					if ( leaveInfo != null )
					{
						objHandler.postDelayed(mTasks, 10000); // 基本时间10s
					}
				}
				
				return;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	public void showTipDialog()
	{
		// Uses the application context with a TYPE_SYSTEM_ALERT window so the dialog can appear
		// without an activity; Android requires SYSTEM_ALERT_WINDOW for that window type.
		AlertDialog.Builder builder = new AlertDialog.Builder(getApplicationContext());
		
		Resources mRes = getResources();
		// Looked up by name; gives 0 when no such drawable exists.
		int appIconID = mRes.getIdentifier("app_icon", "drawable", getPackageName());
		builder.setIcon( appIconID );
		builder.setTitle( tipTitle );	//设置标题
		builder.setMessage( tipStr );	//设置提醒框显示的消息
		
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// OK sends the bring-to-front broadcast; Cancel only dismisses the dialog.
				Intent intent = new Intent(BringToFrontReceiver.ACTION_BRING_TO_FRONT);
				sendBroadcast(intent);
			}
		});
		
		builder.setNegativeButton( "Cancel", null );
		
		Dialog dialog = builder.create();
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}
}
