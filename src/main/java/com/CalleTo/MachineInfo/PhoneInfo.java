package com.CalleTo.MachineInfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Device facts read for MobileInfo. A value the device does not give is null, or "" for the
 * access point.
 */
public class PhoneInfo {
	
	/**
	 * The SDK level as text, appended to the product id in the platform id.
	 */
	public static String getSdkStr(String aSdk){
		return aSdk == null ? "" : aSdk.trim();
	}
	
	/**
	 * "wifi" on wifi, else the mobile network's access point name.
	 */
	public static String getAccessPoint(Context aContext){
		ConnectivityManager manager = (ConnectivityManager)aContext.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if(info == null){
			return "";
		}
		if(info.getType() == ConnectivityManager.TYPE_WIFI){
			return "wifi";
		}
		String apn = info.getExtraInfo();
		return apn == null ? "" : apn.toLowerCase(Locale.US);
	}
	
	public static String getImei(Context aContext){
		try{
			return getTelephony(aContext).getDeviceId();
		}catch (Exception e) {
			return null;
		}
	}
	
	public static String getImsi(Context aContext){
		try{
			return getTelephony(aContext).getSubscriberId();
		}catch (Exception e) {
			return null;
		}
	}
	
	public static String getMobileLanguage(){
		return Locale.getDefault().getLanguage();
	}
	
	private static TelephonyManager getTelephony(Context aContext){
		return (TelephonyManager)aContext.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
