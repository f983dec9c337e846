/*
 * Provides a text view that acts as a two-state toggle. A tap flips the state and repaints it: red
 * text and background when on, gray when off. setState sets the state directly and repaints the
 * same way.
 */
package com.renvovia.solor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.renvovia.solor.R;

public class MyTextView extends TextView {

	private int startX;
	/**
	 * Starts false, but no colors are applied until the first toggle or setState call, so until
	 * then the look comes from the layout.
	 */
	private boolean state = false;

	public MyTextView(Context context) {
		super(context);
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}



	private void refreshState() {
		if (state) {
			setBackgroundResource(R.drawable.btn_edit_display_red);
			setTextColor(0xffff0000);
		} else {
			setBackgroundResource(R.drawable.btn_edit_display_gray);
			setTextColor(0xff888888);
		}

	}

	public boolean getState() {
		return state;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = (int) event.getX();
			break;
		case MotionEvent.ACTION_UP:
			int endX = (int) event.getX();
			// a short horizontal movement counts as a tap and toggles the state
			if (Math.abs(endX - startX) < 20) {
				state = !state;
				refreshState();
			}

			break;

		default:
			break;
		}
		return true;
	}

	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
	}

	public void setState(boolean state) {
		this.state = state;
		refreshState();
	}

}
