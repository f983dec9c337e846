/*
 * Reads device facts such as screen size and maker, and checks phone and email text. The checks
 * use matches, so the whole string must fit the pattern.
 */
package com.renvovia.solor.tool;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 手机信息与输入校验
 */
public class PhoneUtils {

	/**
	 * 屏幕分辨率, "width*height" (e.g. "720*1280")
	 */
	public static String getFen(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	/**
	 * 手机厂商, e.g. "HUAWEI"
	 */
	public static String getPhoneBrand() {
		return Build.MANUFACTURER;
	}

	/**
	 * 屏幕宽度
	 */
	public static int getPhoneWith(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideInputMethod(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 手机号: 11 digits starting with 1
	 */
	public static boolean isMobile(String mobile) {
		// The second digit must be 3 to 9, so an 11-digit number starting with 12 fails.
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	public static boolean isEmail(String email) {
		// The domain needs at least one dot, so an address whose domain has no dot fails.
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
