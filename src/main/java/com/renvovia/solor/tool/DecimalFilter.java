/*
 * Rewrites an EditText's text so a decimal number keeps a limited count of fractional digits, and
 * turns a lone dot into 0. In the two-place version a leading zero is also collapsed. Each method
 * checks the current text, resets the field when a rule is broken and repositions the cursor.
 */
package com.renvovia.solor.tool;

import android.widget.EditText;

/**
 * 解决遇到点无法输入限制违规值
 * @description
 */
public class DecimalFilter {
	/**
	 * 限制6位小数
	 */
	 public static void limit6Decimal(EditText editText, CharSequence s){
	        if(s.toString().contains(".")) {
	            // Digits after the dot are length minus one minus the dot's index; e.g. 1.1234567
	            // has 7, so it is cut to the dot's index plus 7 characters, giving 1.123456.
	            if (s.length() - 1 - s.toString().indexOf(".") > 6) {
	                s = s.toString().subSequence(0,
	                        s.toString().indexOf(".") + 7);
	                editText.setText(s);
	                editText.setSelection(s.length());
	            }
	        }
	        if(s.toString().trim().substring(0).equals(".")) {
	            s = "0" + s;
	            editText.setText(s);
	            editText.setSelection(s.length());
	        }

	        if(s.toString().startsWith("0")
	                && s.toString().trim().length() > 8
	                && !s.toString().substring(1, 9).equals(".")) {
	            editText.setText(s.subSequence(0, 9));
	            editText.setSelection(8);
	        }
    }
	 /**
	 * 限制2位小数
	 */
	 public static void limitDecimal(EditText editText,CharSequence s){
	        if(s.toString().contains(".")) {
	            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
	                s = s.toString().subSequence(0,
	                        s.toString().indexOf(".") + 3);
	                editText.setText(s);
	                editText.setSelection(s.length());
	            }
	        }
	        if(s.toString().trim().substring(0).equals(".")) {
	            s = "0" + s;
	            editText.setText(s);
	            editText.setSelection(s.length());
	        }
	        // A leading zero not followed by a dot is cut back to 0, e.g. 05 becomes 0.
	        if(s.toString().startsWith("0")
	                && s.toString().trim().length() > 1
	                && !s.toString().substring(1, 2).equals(".")) {
	            editText.setText(s.subSequence(0, 1));
	            editText.setSelection(1);
	        }
	}
}
