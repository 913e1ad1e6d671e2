package com.sigmob.volley.toolbox;

/** Stand-in for the ad library's download: from URL a, of type b, to path c. */
public class d
{
	public String a;
	public e b;
	public String c;
}
