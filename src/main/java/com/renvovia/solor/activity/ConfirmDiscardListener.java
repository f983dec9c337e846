/*
 * Dialog button handler that closes the WeddingSetmealActivity, dropping what was entered for the
 * new setmeal without sending it.
 */
package com.renvovia.solor.activity;

import android.content.DialogInterface;

/**
 * 放弃新建套餐，关闭页面
 */
class ConfirmDiscardListener implements DialogInterface.OnClickListener {
	final WeddingSetmealActivity activity;

	ConfirmDiscardListener(WeddingSetmealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
