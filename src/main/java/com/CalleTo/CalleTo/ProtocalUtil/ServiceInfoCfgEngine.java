/*
 * Stores the three service-info strings (uid, activeTime, resourceUpdateTime) in one private
 * SharedPreferences file and reads them back. writeServiseInfo and readServiseInfo copy all three
 * fields between a ServiceInfo object and that file, while getUid and getActiveTime read a single
 * value directly; each read returns an empty string when the key was never written.
 */
package com.CalleTo.CalleTo.ProtocalUtil;

import android.content.Context;
import android.content.SharedPreferences;

public class ServiceInfoCfgEngine {
	public static final String SERVICE_INFO_PREFERENCES_KEY = "ZhuyunserviceInfo";
	
	public static final String SERVICE_INFO_PREFERENCES_UID_KEY = "uid";

	public static final String SERVICE_INFO_PREFERENCES_ACTIVETIME_KEY = "activeTime";
	
	public static final String SERVICE_INFO_PREFERENCES_RESOURCEUPDATETIME_KEY = "resourceUpdateTime";

	/**
	 * 将serviceCfg信息保存到sharedPreference中
	 * @param context
	 */
	public static void writeServiseInfo(Context context, ServiceInfo serviceInfoData) {
		SharedPreferences userPreferences = getShareUserPreferences(context);
		SharedPreferences.Editor editor = userPreferences.edit();
		 // commit writes synchronously before returning; putString with a null field removes that
		 // key, so a later read gets the empty default.
		 editor.putString(
				 SERVICE_INFO_PREFERENCES_ACTIVETIME_KEY, serviceInfoData.activeTime);
		 editor.putString(
				 SERVICE_INFO_PREFERENCES_RESOURCEUPDATETIME_KEY, serviceInfoData.resourceUpdateTime);
		 editor.putString(
				 SERVICE_INFO_PREFERENCES_UID_KEY, serviceInfoData.uid);
		   
		editor.commit();
		
	}
	
	/**
	 * 从sharedPreference中读取serviceInfo信息
	 * @param context
	 */
	public static void readServiseInfo(Context context, ServiceInfo serviceInfoData) {
		SharedPreferences userPreferences = getShareUserPreferences(context);
		SharedPreferences.Editor editor = userPreferences.edit();
		 
		// Overwrites all three fields of the passed object, using an empty string for any missing
		// key.
		serviceInfoData.activeTime = userPreferences.getString(SERVICE_INFO_PREFERENCES_ACTIVETIME_KEY, "");
		serviceInfoData.resourceUpdateTime = userPreferences.getString(SERVICE_INFO_PREFERENCES_RESOURCEUPDATETIME_KEY, "");
		serviceInfoData.uid = userPreferences.getString(SERVICE_INFO_PREFERENCES_UID_KEY, "");
		editor.commit();
		
	}
	
	/**
	 * Every method here goes through this, so all share the same file name and private mode.
	 */
	public static SharedPreferences getShareUserPreferences(Context context) {
		return context.getSharedPreferences(
				SERVICE_INFO_PREFERENCES_KEY,
				Context.MODE_PRIVATE);
	}
	
	public static String getUid(Context context)
	{
		SharedPreferences userPreferences = getShareUserPreferences(context);
		String uid = userPreferences.getString(SERVICE_INFO_PREFERENCES_UID_KEY, "");
		return uid;
	}
	
	public static String getActiveTime(Context context)
	{
		SharedPreferences userPreferences = getShareUserPreferences(context);
		String activeTime = userPreferences.getString(SERVICE_INFO_PREFERENCES_ACTIVETIME_KEY, "");
		return activeTime;
	}

}
