/*
 * Saves and loads the three PropertiesInfo strings in one app-private SharedPreferences file.
 * readPropertiesInfo overwrites the given object's fields in place, and writePropertiesInfo stores
 * all three in one edit, so the object and the file match field for field.
 */
package com.CalleTo.CalleTo.ProtocalUtil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps username, password and uuid in one private preferences file, as ServiceInfoCfgEngine
 * keeps the service info.
 */
public class PropertiesInfoCfgEngine {
	public static final String PROPERTIES_INFO_PREFERENCES_KEY = "ZhuyunpropertiesInfo";
	
	public static final String PROPERTIES_INFO_PREFERENCES_USERNAME_KEY = "username";
	
	public static final String PROPERTIES_INFO_PREFERENCES_PASSWORD_KEY = "password";
	
	public static final String PROPERTIES_INFO_PREFERENCES_UUID_KEY = "uuid";
	
	public static void writePropertiesInfo(Context context, PropertiesInfo propertiesInfoData) {
		SharedPreferences.Editor editor = getShareUserPreferences(context).edit();
		editor.putString(PROPERTIES_INFO_PREFERENCES_USERNAME_KEY, propertiesInfoData.username);
		editor.putString(PROPERTIES_INFO_PREFERENCES_PASSWORD_KEY, propertiesInfoData.password);
		editor.putString(PROPERTIES_INFO_PREFERENCES_UUID_KEY, propertiesInfoData.uuid);
		// commit writes before it returns, so a later readPropertiesInfo sees these values at
		// once.
		editor.commit();
	}
	
	public static void readPropertiesInfo(Context context, PropertiesInfo propertiesInfoData) {
		SharedPreferences userPreferences = getShareUserPreferences(context);
		// A key that was never written reads as "", so a fresh install gives empty strings rather
		// than null.
		propertiesInfoData.username = userPreferences.getString(PROPERTIES_INFO_PREFERENCES_USERNAME_KEY, "");
		propertiesInfoData.password = userPreferences.getString(PROPERTIES_INFO_PREFERENCES_PASSWORD_KEY, "");
		propertiesInfoData.uuid = userPreferences.getString(PROPERTIES_INFO_PREFERENCES_UUID_KEY, "");
	}
	
	public static SharedPreferences getShareUserPreferences(Context context) {
		return context.getSharedPreferences(
				PROPERTIES_INFO_PREFERENCES_KEY,
				Context.MODE_PRIVATE);
	}
}
