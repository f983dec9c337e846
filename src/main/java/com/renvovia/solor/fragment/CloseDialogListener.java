/*
 * Closes PlanFragment01's popup and clears its container's animation without taking any other
 * action.
 */
package com.renvovia.solor.fragment;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
	final PlanFragment01 fragment;

	CloseDialogListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		//隐藏弹出框
		fragment.popupWindow.dismiss();
		fragment.popupContainer.clearAnimation();
	}
}
