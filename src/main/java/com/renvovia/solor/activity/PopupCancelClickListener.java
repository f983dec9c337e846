/*
 * Dismisses the picture manager's popup when its cancel control is tapped, without starting
 * anything else.
 */
package com.renvovia.solor.activity;

import android.view.View;

/**
 * 取消，关闭弹框
 */
class PopupCancelClickListener implements View.OnClickListener {
	final PictureManagerActivity activity;

	PopupCancelClickListener(PictureManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
