/*
 * Robolectric tests for the app's side: the MainActivity instance hook, the tip reminder service
 * with its stored queue, the bring-to-front broadcast and the APK installer intent. The tip tests
 * read the queue back from the sanguoqy02 shared preferences and drive the countdown by advancing
 * the main looper ten seconds at a time. Started activities are checked through shadows, because
 * Robolectric records start requests instead of launching activities.
 */
package com.org.sanguoqy02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.org.sanguoqy02.Update.ApkInstall;
import com.org.sanguoqy02.service.BringToFrontReceiver;
import com.org.sanguoqy02.service.ServicePetShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * The Robolectric application, reused for preferences, broadcasts and checks on started
	 * activities.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void appStart()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertSame(activity, MainActivity.mActivity);
	}

	private String queue()
	{
		// Gives null while no tip queue has been stored.
		return app.getSharedPreferences("sanguoqy02", Context.MODE_PRIVATE).getString("tipInfo", null);
	}

	private void tick()
	{
		// Runs every main-looper task that falls due within the next ten simulated seconds, so
		// each call takes ten seconds off the pending delays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
	}

	@Test
	public void tipReminderShowsDueTipAndOkBringsAppToFront()
	{
		ServiceController<ServicePetShop> service = Robolectric.buildService(ServicePetShop.class,
				new Intent().putExtra("tipInfo", "25#Hi|5#Bye")).create().startCommand(0, 1);
		assertEquals("25#Hi|5#Bye", queue());
		tick();
		// After ten seconds the 5-second tip Bye is due, so it is shown and removed, and Hi's 25
		// drops to 15, which leaves 15#Hi.
		assertEquals("15#Hi", queue());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bye", shadowOf(dialog).getMessage());
		assertEquals("sanguoqy02", shadowOf(dialog).getTitle());

		// The OK button is expected to start MainActivity once the posted click work has run.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		service.destroy();
	}

	@Test
	public void tipRestartsKeepOneCountdownAndNullIntentKeepsQueue()
	{
		MainActivity.mActivity = null; // a sticky restart runs in a new process
		ServiceController<ServicePetShop> service = Robolectric.buildService(ServicePetShop.class,
				new Intent().putExtra("tipInfo", "30#Hi")).create().startCommand(0, 1);
		// A null intent, as a sticky restart delivers, must keep the stored queue and must not
		// start a second countdown: one tick still takes only 30 down to 20.
		service.get().onStartCommand(null, 0, 2);
		assertEquals("30#Hi", queue());
		tick();
		assertEquals("20#Hi", queue());
		service.destroy();
	}

	@Test
	public void bringToFrontStartsRunningTaskOrMainActivity()
	{
		// With no running tasks reported, the receiver falls back to starting MainActivity.
		app.sendBroadcast(new Intent(BringToFrontReceiver.ACTION_BRING_TO_FRONT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, "com.sigmob.sdk.base.common.AdActivity");
		// Once a task topped by the ad screen is reported, that activity is started instead of
		// MainActivity.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		app.sendBroadcast(new Intent(BringToFrontReceiver.ACTION_BRING_TO_FRONT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(task.topActivity.getClassName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void apkInstallOpensInstallerForExistingFileOnly() throws Exception
	{
		// The installer's intent is read from this activity's shadow, so the activity must be
		// created first.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		File apk = new File(app.getFilesDir(), "update.apk");
		apk.createNewFile();
		// A path with no file behind it must start nothing.
		new ApkInstall().startInstall(apk.getPath() + ".missing");
		assertNull(shadowOf(activity).getNextStartedActivity());

		new ApkInstall().startInstall(apk.getPath());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		// The APK is handed over as a content URI rather than a file URI.
		assertEquals("content", intent.getData().getScheme());
		assertEquals("com.org.sanguoqyz02", intent.getData().getAuthority());
	}
}
