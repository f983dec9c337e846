/*
 * Sends info and error logs under one tag; a null exception message is logged as the text null.
 */
package com.renvovia.solor.tool;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

	private static final String TAG = "RenvoVia";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
