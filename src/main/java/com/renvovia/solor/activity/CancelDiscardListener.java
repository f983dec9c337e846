/*
 * Dialog button handler that only dismisses the dialog, so the WeddingSetmealActivity stays open
 * and keeps what was entered.
 */
package com.renvovia.solor.activity;

import android.content.DialogInterface;

/**
 * 继续新建套餐
 */
class CancelDiscardListener implements DialogInterface.OnClickListener {
	final WeddingSetmealActivity activity;

	CancelDiscardListener(WeddingSetmealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
