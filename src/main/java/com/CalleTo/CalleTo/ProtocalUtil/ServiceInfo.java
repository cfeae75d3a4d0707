package com.CalleTo.CalleTo.ProtocalUtil;

import android.content.Context;

/**
 * The serviceInfo block: what the server gave this client, kept by ServiceInfoCfgEngine.
 */
public class ServiceInfo {
	public String activeTime = "";
	public String resourceUpdateTime = "";
	public String uid = "";
	
	public void ReloadServiceInfo(Context context)
	{
		ServiceInfoCfgEngine.readServiseInfo(context, this);
	}
}
