/*
 * Resets the comment input's hint in PlanFragment03 on any press, drag or release over the view it
 * is attached to.
 */
package com.renvovia.solor.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class CommentTouchListener implements OnTouchListener {
	final PlanFragment03 fragment;
	
	CommentTouchListener(PlanFragment03 fragment){
		this.fragment=fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			fragment.commentInput.setHint("说点什么吧...");
			break;
		}
		// Returning false leaves the event unconsumed, so the scroll view still scrolls normally.
		return false;
	}
}
