/*
 * Dialog button handler that submits anyway, reading the activity's title, totalPrice and
 * originalPrice fields at click time.
 */
package com.renvovia.solor.activity;

import android.content.DialogInterface;

/**
 * 现价比原价高，仍然提交
 */
class ConfirmSubmitListener implements DialogInterface.OnClickListener {
	final WeddingSetmealActivity activity;

	ConfirmSubmitListener(WeddingSetmealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submit(activity.title, activity.totalPrice, activity.originalPrice);
	}
}
