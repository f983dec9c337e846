/*
 * Writes amounts into TextViews as "¥ n" and reads them back by dropping the leading symbol.
 * Amounts are cut to whole numbers, and anything not above zero, or any text that won't parse,
 * shows as "¥ 0". Only the first setMoneyText ignores a null view; every other setter throws.
 */
package com.renvovia.solor.tool;

import android.widget.TextView;

public class TextViewUtils {
	/**
	 * 获取TextView中的数字，去掉原本的钱符号
	 * 
	 * @param view
	 * @return TextView的文本
	 */
	public static String getPrice(TextView view) {
		if (view != null) {
			String content = view.getText().toString();
			// Text must be longer than one character, so a lone "¥" gives null rather than an
			// empty string; "¥ 25" gives "25".
			if (!StringUtils.isEmpty(content) && content.length() > 1) {
				return content.substring(1).trim();
			}
		}
		return null;
	}

	/**
	 * 给金额的textview赋值
	 * 
	 * @param view
	 *            价格的TextView控件
	 * @param points
	 *            金额
	 */
	public static void setMoneyText(TextView view, double points) {
		if (view != null) {
			if (points > 0) {
				// The int cast truncates, so 25.9 shows as "¥ 25"; NaN fails the check above and
				// shows "¥ 0".
				view.setText("¥ " + (int) points);
			} else {
				view.setText("¥ 0");
			}
		}
	}

	/**
	 * 为价格的textview赋值
	 * 
	 * @param view
	 *            控件
	 * @param points
	 *            价格数
	 * @param message
	 *            价格数前面的信息
	 */
	public static void setMoneyText(TextView view, double points, String message) {
		if (view == null) {
			throw new RuntimeException("控件为空");
		}
		if (points > 0) {
			view.setText(message + " ¥ " + (int) points);
		} else {
			view.setText(message + " ¥ 0");
		}
	}

	public static void setMoneyText(TextView view, String points) {
		if (view == null) {
			throw new RuntimeException("控件为空");
		}
		try {
			// Double.valueOf throws on null or text such as "abc"; the catch turns both into "¥
			// 0".
			setMoneyText(view, Double.valueOf(points));
		} catch (Exception e) {
			setMoneyText(view, 0);
		}
	}

	public static void setMoneyText(TextView view, String points,
			String message) {
		if (view == null) {
			throw new RuntimeException("控件为空");
		}
		try {
			setMoneyText(view, Double.valueOf(points), message);
		} catch (Exception e) {
			setMoneyText(view, 0, message);
		}
	}

	/**
	 * 给textview赋值。如果不大于0，只设置提示文字0
	 * 
	 * @param view
	 * @param num
	 */
	public static void setTextView(TextView view, int num) {
		if (view == null) {
			throw new RuntimeException("控件为空");
		}
		if (num > 0) {
			view.setText("" + num);
		} else {
			// Only the hint is set, so any earlier text stays; the "0" shows only when the view's
			// text is empty.
			view.setHint("0");
		}
	}

	public static void setTextView(TextView tv, String content) {
		if (tv == null) {
			throw new RuntimeException("控件为空");
		}
		if (!StringUtils.isEmpty(content)) {
			tv.setText("" + content);
		} else {
			tv.setText("");
		}
	}
}
