/*
 * Robolectric tests that build b with a placement id and a recording listener, drive loads, plays,
 * clicks and closes, and check the callbacks in order. Before each test a JSON reply file is
 * written and the sigmob.ad.service property is pointed at it, which the stub settings hand to the
 * stub ad service. Loads and downloads run on background threads, so every check waits through
 * await, which idles the main looper until the expected number of callbacks has arrived.
 */
package com.sigmob.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.models.SigmobError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Callbacks in arrival order, each as text such as "loaded p1" or an error name followed by
	 * the placement id.
	 */
	private final List<String> heard = new ArrayList<>();
	private final a listener = new a()
	{
		public void onDriftAdLoaded(String placementId) { heard.add("loaded " + placementId); }
		public void onDriftAdError(SigmobError error, String placementId) { heard.add(error + " " + placementId); }
		public void onDriftAdPlayStart(String placementId) { heard.add("play " + placementId); }
		public void onDriftAdClosed(String placementId) { heard.add("closed " + placementId); }
		public void onDriftAdClicked(String placementId) { heard.add("clicked " + placementId); }
	};

	/** The ad service's reply: p1 has an ad, p2's image is missing, p3 has no crid. */
	@Before
	public void adService() throws Exception
	{
		File image = dir.newFile("ad.png");
		try (FileOutputStream out = new FileOutputStream(image))
		{
			// A 4 by 4 image, so the test can later confirm the shown bitmap is 4 pixels wide.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		String src = image.toURI().toString();
		File reply = dir.newFile("reply.json");
		Files.writeString(reply.toPath(), "{\"p1\": {\"adslot_id\": \"s1\", \"crid\": \"c1\", \"image_src\": \"" + src + "\"},"
				+ "\"p2\": {\"adslot_id\": \"s2\", \"crid\": \"c2\", \"image_src\": \"" + src + ".missing\"},"
				+ "\"p3\": {\"adslot_id\": \"s3\", \"crid\": \"\", \"image_src\": \"" + src + "\"}}");
		// The stub settings return this property as the ad service URL; clearing it makes requests
		// fail.
		System.setProperty("sigmob.ad.service", reply.toURI().toString());
	}

	private void await(int count) throws InterruptedException
	{
		// Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
		// posted callbacks can run.
		for (int i = 0; i < 500 && heard.size() < count; i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails on too many callbacks as well as too few.
		assertEquals(count, heard.size());
	}

	private b load(String placementId) throws InterruptedException
	{
		b ad = new b(app, placementId, listener);
		// c() starts the load; this helper then waits for exactly one more callback.
		ad.c();
		await(heard.size() + 1);
		return ad;
	}

	@Test
	public void loadDownloadsImage() throws Exception
	{
		b ad = load("p1");
		assertEquals("loaded p1", heard.get(0));
		assertTrue(Files.readAllBytes(ad.b().toPath()).length > 0);
	}

	@Test
	public void loadErrorsReachListener() throws Exception
	{
		// An empty placement id is expected to report ERROR_SIGMOB_REQUEST with that empty id even
		// though c() is never called.
		new b(app, "", listener);
		load("none");
		load("p2");
		// An empty crid is reported as a download error, not as a request error.
		load("p3");
		// With the property cleared the service URL is null, the stub's URL open throws, and even
		// p1 ends in a request error.
		System.clearProperty("sigmob.ad.service");
		load("p1");
		assertEquals(List.of("ERROR_SIGMOB_REQUEST ", "ERROR_SIGMOB_REQUEST none", "ERROR_SIGMOB_FILE_DOWNLOAD p2",
				"ERROR_SIGMOB_FILE_DOWNLOAD p3", "ERROR_SIGMOB_REQUEST p1"), heard);
	}

	@Test
	public void playShowsImageThenClickAndClose() throws Exception
	{
		b ad = new b(app, "p1", listener);
		// A click with no URL before any load adds nothing, while playing before a load reports
		// ERROR_SIGMOB_AD_PLAY.
		ad.a(app, null);
		ad.a();
		assertEquals("ERROR_SIGMOB_AD_PLAY p1", heard.get(0));
		ad.c();
		// Two callbacks by now: the early play error and the load.
		await(2);

		ad.a();
		// a() asks the application to start AdActivity; the screen is built from that recorded
		// intent.
		Intent started = shadowOf(app).getNextStartedActivity();
		ActivityController<AdActivity> screen = Robolectric.buildActivity(AdActivity.class, started).setup();
		// The screen's shown broadcast arrives as the play callback.
		await(3);
		assertEquals("play p1", heard.get(2));
		assertEquals(4, ((BitmapDrawable) ((ImageView) shadowOf(screen.get()).getContentView()).getDrawable()).getBitmap().getWidth());

		// A click with a URL opens that URL and reports the click.
		ad.a(app, "https://example.com/landing");
		await(4);
		assertEquals("clicked p1", heard.get(3));
		assertEquals("https://example.com/landing", shadowOf(app).getNextStartedActivity().getDataString());

		// Destroying the screen sends its finished broadcast, which arrives as the close callback.
		screen.pause().stop().destroy();
		await(5);
		assertEquals("closed p1", heard.get(4));
		ad.e();
		ad.d();
		// After e() and d(), a() again reports a play error.
		ad.a();
		assertEquals("ERROR_SIGMOB_AD_PLAY p1", heard.get(5));
	}
}
