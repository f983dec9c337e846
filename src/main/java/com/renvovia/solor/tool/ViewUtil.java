/*
 * Offers a one-second repeat-click check, whose static timestamp is shared by every caller in the
 * process, and a margin setter.
 */
package com.renvovia.solor.tool;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

public class ViewUtil {
	private static long lastClickTime;

	/**
	 * 判断是否为1秒内的重复点击
	 * */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// A repeat does not move lastClickTime, so the second counts from the last accepted click.
		// A gap of zero or less counts as a new click.
		if (0 < timeD && timeD < 1000) {
			return true;
		} else {
			lastClickTime = time;
			return false;
		}
	}

	/**
	 * 设置控件的外边距
	 * */
	public static void setMargins(View v, int l, int t, int r, int b) {
		// Views whose params aren't MarginLayoutParams, or that have none, are left as they are.
		if (v.getLayoutParams() instanceof MarginLayoutParams) {
			MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}
}
