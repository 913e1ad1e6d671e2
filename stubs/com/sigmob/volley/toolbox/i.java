/*
 * Copies each URL to its path on a new thread; a cancelled handle suppresses both callbacks.
 */
package com.sigmob.volley.toolbox;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Stand-in for the ad library's download queue: each download runs on its own thread. */
public class i
{
	public interface a
	{
		void a(d download);

		void a(d download, String message);
	}

	public j a(final d download, final a listener)
	{
		final j handle = new j();
		new Thread(() ->
		{
			try (InputStream in = new URL(download.a).openStream())
			{
				File file = new File(download.c);
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			catch (Exception e)
			{
				if (!handle.cancelled)
					listener.a(download, "download failed: " + e);
				return;
			}
			if (!handle.cancelled)
				listener.a(download);
		}).start();
		return handle;
	}
}
