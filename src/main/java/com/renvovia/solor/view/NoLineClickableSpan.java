/*
 * Styles clickable text in a fixed blue colour with no underline; its click handler does nothing,
 * so it only changes the text's look.
 */
package com.renvovia.solor.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineClickableSpan extends ClickableSpan {

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.parseColor("#559dc3"));
		ds.setUnderlineText(false);//去下划线
	}

	@Override
	public void onClick(View widget) {

	}


}
