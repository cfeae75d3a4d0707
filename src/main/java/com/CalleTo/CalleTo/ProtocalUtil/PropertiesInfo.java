package com.CalleTo.CalleTo.ProtocalUtil;

import android.content.Context;

/**
 * The properties block: the saved user, kept by PropertiesInfoCfgEngine.
 */
public class PropertiesInfo {
	public String username = "";
	public String password = "";
	public String uuid = "";
	
	public void ReloadPropertiesInfo(Context context)
	{
		PropertiesInfoCfgEngine.readPropertiesInfo(context, this);
	}
}
