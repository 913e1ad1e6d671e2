package com.sigmob.sdk.a;

import com.sigmob.sdk.base.common.d.k;
import com.sigmob.volley.toolbox.i;

import java.io.File;

/**
 * The image download's listener: a finished download is renamed from ".temp" to its final name.
 */
final class d$1 implements i.a
{
	private final d a;
	private final String b;

	d$1(d loader, String fileName)
	{
		this.a = loader;
		this.b = fileName;
	}

	@Override
	public void a(com.sigmob.volley.toolbox.d download)
	{
		File file = new File(k.a(), b);
		if (!new File(download.c).renameTo(file))
		{
			a(download, "rename failed: " + file);
			return;
		}
		a.d = file;
		a.b.b(a.c);
	}

	@Override
	public void a(com.sigmob.volley.toolbox.d download, String message)
	{
		a.b.a(a.c, message);
	}
}
