/*
 * Starts the activity's takePhoto and then dismisses the picture manager's popup, so the popup
 * closes once the capture is launched.
 */
package com.renvovia.solor.activity;

import android.view.View;

/**
 * 拍照添加套餐图片
 */
class TakePhotoClickListener implements View.OnClickListener {
	final PictureManagerActivity activity;

	TakePhotoClickListener(PictureManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.takePhoto();
		activity.popupWindow.dismiss();
	}
}
