package com.org.sanguoqy02.Update;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.org.sanguoqy02.MainActivity;

import java.io.File;

public class ApkInstall 
{
	private static final int kResultSuccess = 1;
	private static final int kResultError = -1;
	/**
	 * Reset on every call and never returned; it only feeds the log at the end.
	 */
	private int result;
	
    public void startInstall(String apkFullPath) 
    {
    	result = kResultSuccess;
    	
        File apkfile = new File(apkFullPath);
        if (! apkfile.exists()) 
        {
        	result = kResultError;
        }
        else
        {
	        Intent intent = new Intent(Intent.ACTION_VIEW);
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	
	    	// This fallback survives only if getApplicationInfo throws NameNotFoundException;
	    	// otherwise it is replaced by whatever the "ApkInstall" meta-data entry holds.
	    	String authority = "com.org.sanguoqyz02"; // FileProvider needs
	    	try 
	    	{
	    		ApplicationInfo appInfo = MainActivity.mActivity.getPackageManager().getApplicationInfo(MainActivity.mActivity.getPackageName(), PackageManager.GET_META_DATA);
	    		authority = appInfo.metaData.getString("ApkInstall");
	    		Log.d("ApkInstall", " msg == " + authority);
	    	} 
	    	catch (PackageManager.NameNotFoundException e1) 
	    	{
	    		e1.printStackTrace();
	    	}
	    	
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
	        {  
	        	Uri apkUri = FileProvider.getUriForFile(MainActivity.mActivity, authority, apkfile);  
	        	intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	        	intent.setDataAndType(apkUri, "application/vnd.android.package-archive");  
	        }  
	        else
	        {
	        	intent.setDataAndType( Uri.parse("file://" + apkFullPath) , "application/vnd.android.package-archive");
	        }
	        
	        MainActivity.mActivity.startActivity(intent);
        }
        
        // A missing file logs -1 and starts no activity.
        Log.i("", "ApkInstall result = " + result);
    }
}
