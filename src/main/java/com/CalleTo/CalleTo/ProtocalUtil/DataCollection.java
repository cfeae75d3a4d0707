package com.CalleTo.CalleTo.ProtocalUtil;

import android.content.Context;

/**
 * The four info blocks of every request, one instance each, so what a parser stores is what the
 * next request sends.
 */
public class DataCollection {
	private Context iContext = null;
	private ClientInfo iClientInfo = null;
	private MobileInfo iMobileInfo = null;
	private ServiceInfo iServiceInfo = null;
	private PropertiesInfo iPropertiesInfo = null;
	
	public DataCollection(Context aContext){
		iContext = aContext;
		iClientInfo = new ClientInfo(aContext);
		iMobileInfo = new MobileInfo(aContext);
		iServiceInfo = new ServiceInfo();
		iServiceInfo.ReloadServiceInfo(aContext);
		iPropertiesInfo = new PropertiesInfo();
		iPropertiesInfo.ReloadPropertiesInfo(aContext);
	}
	public Context Context(){
		return iContext;
	}
	public ClientInfo getClientInfo(){
		return iClientInfo;
	}
	public MobileInfo getMobileInfo(){
		return iMobileInfo;
	}
	public ServiceInfo getServiceInfo(){
		return iServiceInfo;
	}
	public PropertiesInfo getPropertiesInfo(){
		return iPropertiesInfo;
	}
}
