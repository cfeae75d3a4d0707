package com.CalleTo.Common;

import android.util.Log;

/**
 * Writes the SDK's trace lines to the Android log.
 */
public class Logger {
	public static void log(String aTag, String aText){
		Log.d(aTag, aText);
	}
}
