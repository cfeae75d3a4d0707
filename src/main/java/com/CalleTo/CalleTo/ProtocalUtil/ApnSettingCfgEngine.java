package com.CalleTo.CalleTo.ProtocalUtil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved on/off switch that tells HttpTransaction to try the network's proxy first on a mobile
 * network. On until it is saved off.
 */
public class ApnSettingCfgEngine {
	public static final String APN_SETTING_PREFERENCES_KEY = "ZhuyunapnSetting";
	
	public static final String APN_SETTING_PREFERENCES_SWITCH_KEY = "apnSwitch";
	
	public static boolean getApnSwitch(Context context)
	{
		SharedPreferences userPreferences = context.getSharedPreferences(
				APN_SETTING_PREFERENCES_KEY,
				Context.MODE_PRIVATE);
		return userPreferences.getBoolean(APN_SETTING_PREFERENCES_SWITCH_KEY, true);
	}
}
