/*
 * Performs one HTTP request per call and returns the whole response body as bytes, or null on
 * failure. getResponseData chooses the network path: on Wi-Fi it goes direct; otherwise a stored
 * APN switch decides whether the APN proxy is used, and a null result from the first path triggers
 * one attempt on the other. getHttpData runs the attempt loop with retries and redirects, sending
 * a POST with a fixed prefix before the payload when data was supplied, else a GET. The connection
 * and the last status code live in fields shared by both methods.
 */
package com.CalleTo.HttpUtil;

import android.content.Context;

import com.CalleTo.CalleTo.ProtocalUtil.ApnSettingCfgEngine;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

/**
 * it is a http util using native httpurlconnection
 */
public class HttpTransaction {
	/**
	 * Limit on redirects per getHttpData call; 200 replies with a wml content type also count
	 * against it.
	 */
	protected static final int MAX_REDIRECT_CNT = 3;
	/**
	 * Limit on retries per getHttpData call, counting error statuses, 100 replies, unexpected
	 * codes and exceptions.
	 */
	protected static final int MAX_RETRY_CNT = 3;
	/**
	 * Connect timeout in milliseconds, i.e. 30 seconds.
	 */
	protected static final int K_CONNECT_TIME_OUT = 1000 * 30;
    
	protected static final int BUFFER_SIZE = 1024;
	
	/**
	 * Status of the latest response, reset to 0 at the start of each request path, so 0 means no
	 * status was received on that path.
	 */
	public int mResponesCode = 0;
	private Context mContext = null;
	private String mTargetUrl = null;
	private byte[] mRequestData = null;
	/**
	 * Reassigned on every attempt and disconnected before each retry, redirect or successful
	 * return.
	 */
	private HttpURLConnection mHttpurlconnection = null;
	
	public HttpTransaction(Context aContext,String aUrl){
		mContext = aContext;
		mTargetUrl = aUrl;
	}

	/**
	 * With data the request becomes a POST carrying it; without, a GET.
	 */
	public HttpTransaction(Context aContext,String aUrl, byte[] data){
		mContext = aContext;		
		mTargetUrl = aUrl;
		mRequestData = data;
	}
	
	/**
	 * Returns null only when every path tried failed; e.g. on mobile data with the switch on and a
	 * proxy present, a null from the proxy attempt leads to one direct attempt.
	 */
	public byte[] getResponseData(){
		mResponesCode = 0;
		byte[] _resultBytes = null;

		// if connected to wifi, request data using wifi directly
		if (ApnUtil.isWifi(mContext)) {
			_resultBytes = getHttpData(null);
		} else {// if connected to wireless network, request data using apn setting firstly
			boolean tApnSetting = ApnSettingCfgEngine.getApnSwitch(mContext);
			Proxy _tProxyHere = ApnUtil.getApnProxy(mContext);
			if (tApnSetting) {
				if (_tProxyHere == null) {
					_resultBytes = getHttpData(null);
					if (_resultBytes == null) {
						_resultBytes = getHttpData(_tProxyHere);
					}
				} else {
					_resultBytes = getHttpData(_tProxyHere);
					if (_resultBytes == null) {
						_resultBytes = getHttpData(null);
					}
				}
			} else {
				_resultBytes = getHttpData(null);
			}
		}
		
		return _resultBytes;
	}
	
	/**
	 * Returns the body of a usable 200 reply, or null once the retry or redirect limit is reached
	 * or the URL is malformed.
	 */
	private byte[] getHttpData(Proxy aProxy) {
		mResponesCode = 0;
		byte[] _resultBytes = null;
		int _retryCnt = 0;
		int _redirectCnt = 0;
		String _redirectUrlStr = null;
		byte[] _tempBuffer = new byte[BUFFER_SIZE];
		// Ends after 3 counted redirects or, checked next, 3 retries; e.g. three 500 replies in a
		// row raise the retry count to 3 and the method returns null.
		while (_redirectCnt < MAX_REDIRECT_CNT) {
			if (_retryCnt >= MAX_RETRY_CNT) {
				break;
			}

			URL _tempUrl = null;
			try {
				// A redirect without a Location header leaves this null, so the next pass requests
				// the original URL again.
				if (null == _redirectUrlStr) {
					_tempUrl = new URL(mTargetUrl);
				} else {
					_tempUrl = new URL(_redirectUrlStr);
				}
			} catch (MalformedURLException e) {
				break;
			}
			try {
				if (aProxy == null) {
					mHttpurlconnection = (HttpURLConnection) _tempUrl.openConnection();
				} else {
					// use custom proxy
					mHttpurlconnection = (HttpURLConnection) _tempUrl.openConnection(aProxy);
				}
				if (mRequestData != null) {
					mHttpurlconnection.setRequestMethod("POST");
					// The declared length covers the prefix bytes plus the payload; e.g. a 16-byte
					// prefix and 100 payload bytes give 116.
					mHttpurlconnection.setRequestProperty("Content-Length", ""
							+ Integer.toString("zbwxsrv#########".getBytes().length
									+ mRequestData.length));
					mHttpurlconnection.setDoOutput(true);
				} else {
					mHttpurlconnection.setRequestMethod("GET");
					mHttpurlconnection.setDoOutput(false);
				}
				mHttpurlconnection.setDoInput(true);
				if (mRequestData != null) {
					mHttpurlconnection.setUseCaches(false);
					mHttpurlconnection.setRequestProperty("Content-Type",
							"application/octet-stream");
					DataOutputStream _tempoutstream = new DataOutputStream(
							mHttpurlconnection.getOutputStream());
					// Prefix and payload go through one stream in this order, matching the
					// declared length.
					_tempoutstream.write("zbwxsrv#########".getBytes());
					_tempoutstream.write(mRequestData);
					_tempoutstream.flush();
					_tempoutstream.close();
				}
				mHttpurlconnection.setConnectTimeout(K_CONNECT_TIME_OUT);
				// Connect to server!!!
				mHttpurlconnection.connect();
				int tCode = mHttpurlconnection.getResponseCode();
				mResponesCode = tCode;
				// A 100 reply is not a final answer, so it is counted as a retry and the request
				// is sent again.
				if ((tCode == RESCODE_100) && (_retryCnt < MAX_RETRY_CNT)) {
					_retryCnt++;
					mHttpurlconnection.disconnect();
					continue;
				}

				// Any 4xx or 5xx status counts as a retry and re-sends to the current URL.
				if ((tCode >= RESCODE_400) && (_retryCnt < MAX_RETRY_CNT)) {
					_retryCnt++;
					mHttpurlconnection.disconnect();
					continue;
				}

				// Redirects move to the Location target and count against the redirect limit, not
				// the retry limit.
				if ((tCode == RESCODE_301) || (tCode == RESCODE_302) || (tCode == RESCODE_303)
						|| (tCode == RESCODE_307)) {
					_redirectUrlStr = mHttpurlconnection.getHeaderField("Location");
					_redirectCnt++;
					mHttpurlconnection.disconnect();
					continue;
				}

				if (tCode == RESCODE_200) {
					String tCtType = mHttpurlconnection.getContentType();
					// A 200 reply whose content type contains wml is treated like a redirect:
					// counted and requested again from the same URL.
					if ((tCtType != null) && tCtType.contains("wml")
							&& ((tCode == RESCODE_200) && (_redirectCnt <= MAX_REDIRECT_CNT))) {
						_redirectCnt++;
						mHttpurlconnection.disconnect();
						continue;
					}

				} else {
					// Any other status, such as 204 or 304, counts as a retry.
					_retryCnt++;
					mHttpurlconnection.disconnect();
					continue;
				}

				// Reads in chunks of up to BUFFER_SIZE bytes until end of stream, collecting them
				// into one array.
				InputStream indataStream = mHttpurlconnection.getInputStream();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				int size = indataStream.read(_tempBuffer);
				while (-1 != size) {
					baos.write(_tempBuffer, 0, size);
					size = indataStream.read(_tempBuffer);
					_retryCnt = 0;
				}
				_resultBytes = baos.toByteArray();
				baos.close();
				mHttpurlconnection.disconnect();

				return _resultBytes;
			} catch (Exception e) {
				// Any I/O failure, such as a timeout or refused connection, discards partial
				// results and counts as a retry.
				e.printStackTrace();
				_resultBytes = null;
				_retryCnt++;
			}
		}

		return _resultBytes;
	}
	
	/**
	 * Status values the attempt loop compares against.
	 */
	private static final int RESCODE_100 = 100;
	private static final int RESCODE_200 = 200;
	private static final int RESCODE_301 = 301;
	private static final int RESCODE_302 = 302;
	private static final int RESCODE_303 = 303;
	private static final int RESCODE_307 = 307;
	private static final int RESCODE_400 = 400;

	private static final int RESCODE_500 = 500;
    private static final int RESCODE_501 = 501;
	private static final int RESCODE_502 = 502;
	private static final int RESCODE_503 = 503;
}
