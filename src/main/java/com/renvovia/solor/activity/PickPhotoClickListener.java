/*
 * Starts the album picker from the picture manager's popup and then dismisses the popup. The
 * activity stays in place underneath and is back on screen once picking ends.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.AlbumActivity;

/**
 * 从相册选套餐图片；选中的图片放在 Bimp.tempSelectBitmap 中，返回时网格刷新
 */
class PickPhotoClickListener implements View.OnClickListener {
	final PictureManagerActivity activity;

	PickPhotoClickListener(PictureManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AlbumActivity.class));
		activity.popupWindow.dismiss();
	}
}
