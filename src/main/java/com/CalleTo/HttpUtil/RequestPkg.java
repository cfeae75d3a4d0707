package com.CalleTo.HttpUtil;

import java.net.Proxy;

/**
 * One request for HttpThread: where it goes, what it sends, and the schema that picks the parser
 * of its reply.
 */
public class RequestPkg {
	private String method = "POST";
	private int schema = 0;
	private String url = null;
	private Proxy proxy = null;
	private byte[] sendData = null;
	
	public void setMethod(String aMethod){
		method = aMethod;
	}
	public int getSchema(){
		return schema;
	}
	public void setSchema(int aSchema){
		schema = aSchema;
	}
	public String getUrl(){
		return url;
	}
	public void setUrl(String aUrl){
		url = aUrl;
	}
	public void setProxy(Proxy aProxy){
		proxy = aProxy;
	}
	public byte[] getSendData(){
		return sendData;
	}
	public void setSendData(byte[] aData){
		sendData = aData;
	}
}
