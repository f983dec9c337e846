/*
 * Opens the photo album screen from PlanFragment01's popup, then dismisses the popup and clears
 * its container's animation so the menu closes after launching.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.AlbumActivity;

class AlbumClickListener implements View.OnClickListener {
	final PlanFragment01 fragment;

	AlbumClickListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		//跳转相册
		Intent intent = new Intent(fragment.context, AlbumActivity.class);
		fragment.startActivity(intent);
		fragment.popupWindow.dismiss();
		fragment.popupContainer.clearAnimation();
	}
}
