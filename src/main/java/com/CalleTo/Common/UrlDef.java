/*
 * Picks between production and test endpoint addresses at run time. Each getter checks whether a
 * marker file exists on external storage and returns its test address if it does, otherwise the
 * production address, so switching environments needs no rebuild.
 */
package com.CalleTo.Common;

import java.io.File;

public class UrlDef {
	
	
	public static final String ZB_URL = "http://app.billing-service.example/Billing/bill";
	public static final String ZB_URL_TEST = "http://app.billing-service.example/Billing/bill";
	
	/**
	 * 获得计费接口地址
	 */
	public static String getZBUrl(){
		// Any exception from the existence check, such as a refused storage permission, is printed
		// and the production address is returned.
		try {
			String testfile = "/sdcard/zbwx/test";
			File chk = new File(testfile);
			if (chk.exists()) {    
				return ZB_URL_TEST;
			}
		} catch (Exception e) {    
			e.printStackTrace();
		}
		return ZB_URL;
	}
	
	
	public static final String RESOURCE_SEARCH_URL = "http://app.billing-service.example/Billing/bill";
	public static final String RESOURCE_SEARCH_URL_TEST = "http://app.billing-service.example/Billing/bill";
	
	/**
	 * 获得资源查询的接口地址
	 */
	public static String getResourceSearchUrl(){
		try {
			String testfile = "/sdcard/zbwx/test";
			File chk = new File(testfile);
			if (chk.exists()) {    
				return RESOURCE_SEARCH_URL_TEST;
			}
		} catch (Exception e) {    
			e.printStackTrace();
		}
		return RESOURCE_SEARCH_URL;
	}
	
	
	public static final String FEI_SHARE_URL = "http://app.user-center.example/ucenter/friendcircle";
	public static final String FEI_SHARE_URL_TEST = "http://203.0.113.10:8080/ucenter/friendcircle";
	/**
	 * 获得飞分享的接口地址
	 */
	public static String getFeiShareUrl(){
		// The marker is checked on every call, so creating or deleting it takes effect on the next
		// request without a restart.
		try {
			String testfile = "/sdcard/zbwx/test";
			File chk = new File(testfile);
			if (chk.exists()) {    
				return FEI_SHARE_URL_TEST;
			}
		} catch (Exception e) {    
			e.printStackTrace();
		}
		return FEI_SHARE_URL;
	}
	
	
	public static final String ATTACH_URL="http://app.user-center.example/ucenter/user/Attach";
	public static final String ATTACH_URL_TEST="http://203.0.113.10:8080/ucenter/user/Attach";
	
	
	/**
	 * Unlike the other getters, this one checks a different marker path, so the marker that
	 * switches them leaves this address unchanged.
	 */
	public static String getAttachUrl() {
		try {
			String testfileTop= "/sdcard/data/test";
			File chk = new File(testfileTop);
			if (chk.exists()) {
				return ATTACH_URL_TEST;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ATTACH_URL;
	}
}
