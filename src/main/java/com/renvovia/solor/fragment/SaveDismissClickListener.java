package com.renvovia.solor.fragment;

import android.view.View;

class SaveDismissClickListener implements View.OnClickListener {
	final PlanFragment01 fragment;

	SaveDismissClickListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The camera starts before the popup closes.
		fragment.takePhoto();
		fragment.popupWindow.dismiss();
		fragment.popupContainer.clearAnimation();
	}
}
