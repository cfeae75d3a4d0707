package com.CalleTo.HttpUtil;

/**
 * The reply to one RequestPkg, with the request's schema. No data when no reply came back.
 */
public class ResponsePkg {
	private int scheme = 0;
	private byte[] responseData = null;
	
	public ResponsePkg(int aScheme,byte[] aData){
		scheme = aScheme;
		responseData = aData;
	}
	public boolean isHaveGetData(){
		return responseData != null;
	}
	public int getScheme(){
		return scheme;
	}
	public byte[] getResponseData(){
		return responseData;
	}
}
