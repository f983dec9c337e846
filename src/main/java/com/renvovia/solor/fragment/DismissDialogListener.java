/*
 * Hides PlanFragment01's popup and stops any animation on its container; it does nothing else.
 */
package com.renvovia.solor.fragment;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final PlanFragment01 fragment;

	DismissDialogListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 隐藏弹出框
		fragment.popupWindow.dismiss();
		fragment.popupContainer.clearAnimation();
	}
}
