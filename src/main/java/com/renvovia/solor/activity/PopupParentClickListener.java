/*
 * Dismisses the picture manager's popup when the area around it is tapped, the same way the cancel
 * listener does.
 */
package com.renvovia.solor.activity;

import android.view.View;

/**
 * 点击弹框外部，关闭弹框
 */
class PopupParentClickListener implements View.OnClickListener {
	final PictureManagerActivity activity;

	PopupParentClickListener(PictureManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
