package com.CalleTo.HttpUtil;

import android.content.Context;

import com.CalleTo.Common.ProtocalObserver;

/**
 * Sends one request through HttpTransaction on its own thread, started at construction. The
 * reply goes to OnCompleted, a thrown exception to Exception, and OnStoped follows either.
 */
public class HttpThread extends Thread {
	private Context iContext = null;
	private HttpObserver iHttpObserver = null;
	private RequestPkg iRequest = null;
	private ProtocalObserver iProtocalObserver = null;
	
	public HttpThread(Context aContext,HttpObserver aHttpObserver,RequestPkg aRequest,
			ProtocalObserver aProtocalObserver){
		iContext = aContext;
		iHttpObserver = aHttpObserver;
		iRequest = aRequest;
		iProtocalObserver = aProtocalObserver;
		start();
	}
	
	@Override
	public void run(){
		try{
			HttpTransaction transaction = new HttpTransaction(iContext,iRequest.getUrl(),
					iRequest.getSendData());
			byte[] data = transaction.getResponseData();
			iHttpObserver.OnCompleted(new ResponsePkg(iRequest.getSchema(),data),iProtocalObserver);
		}catch (Exception e) {
			e.printStackTrace();
			iHttpObserver.Exception(e,iProtocalObserver);
		}
		iHttpObserver.OnStoped();
	}
}
