/*
 * Callback contract for protocol work reporting progress, success or failure, plus integer codes
 * for request, HTTP, empty-data and parse errors.
 */
package com.CalleTo.Common;

public interface ProtocalObserver {
	
	public static final int ERROR_REQUESTDATA = 0x01;
	public static final int ERROR_HTTP = 0x02;
	public static final int ERROR_NODATA = 0x03;
	public static final int ERROR_PARSEDATA = 0x04;
	
	public void onProtocalProcess(Object aObj);
	public void onProtocalSuccess(Object object);
	public void onProtocalError(Object object);
}
