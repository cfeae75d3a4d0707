package com.CalleTo.HttpUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * The current network: whether it is wifi, and its HTTP proxy.
 */
public class ApnUtil {
	
	public static boolean isWifi(Context aContext){
		ConnectivityManager manager = (ConnectivityManager)aContext.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
	
	/**
	 * The proxy that the network (or the JVM's http.proxyHost and http.proxyPort) sets, or null
	 * when there is none.
	 */
	public static Proxy getApnProxy(Context aContext){
		String host = android.net.Proxy.getDefaultHost();
		int port = android.net.Proxy.getDefaultPort();
		if(host == null || port < 0){
			return null;
		}
		return new Proxy(Proxy.Type.HTTP,new InetSocketAddress(host,port));
	}
}
