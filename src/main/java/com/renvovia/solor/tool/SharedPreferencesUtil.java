/*
 * Reads and writes single values in one private preferences file named config. Each save commits
 * at once on the calling thread and ignores the success flag it gets back.
 */
package com.renvovia.solor.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存: one preferences file for the whole app.
 */
public class SharedPreferencesUtil {

	private static final String NAME = "config";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The default comes back only when the key is absent; reading a key stored with another type
	 * throws ClassCastException.
	 */
	public static String getString(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static int getInt(Context context, String key, int defValue) {
		return getPreferences(context).getInt(key, defValue);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void saveString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static void saveInt(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).commit();
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}
}
