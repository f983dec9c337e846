/*
 * Starts PlanFragment01's photo capture, then dismisses the popup and clears its container's
 * animation.
 */
package com.renvovia.solor.fragment;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {
	final PlanFragment01 fragment;

	TakePhotoClickListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.takePhoto();
		fragment.popupWindow.dismiss();
		fragment.popupContainer.clearAnimation();
	}
}
