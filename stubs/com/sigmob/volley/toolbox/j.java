package com.sigmob.volley.toolbox;

/** Stand-in for the ad library's download handle: after j() the listener hears nothing more. */
public class j
{
	volatile boolean cancelled;

	public void j()
	{
		cancelled = true;
	}
}
