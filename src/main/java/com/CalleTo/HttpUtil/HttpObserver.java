package com.CalleTo.HttpUtil;

import com.CalleTo.Common.ProtocalObserver;

/**
 * The outcome of one HttpThread, handed on together with the caller's ProtocalObserver.
 */
public interface HttpObserver {
	public void OnCompleted(ResponsePkg data,ProtocalObserver aObserver);
	public void Exception(Exception e,ProtocalObserver aObserver);
	public void OnStoped();
}
