/*
 * Dialog button handler that only dismisses the price warning, so this choice sends nothing and
 * the setmeal stays editable.
 */
package com.renvovia.solor.activity;

import android.content.DialogInterface;

/**
 * 现价比原价高时不提交
 */
class CancelSubmitListener implements DialogInterface.OnClickListener {
	final WeddingSetmealActivity activity;

	CancelSubmitListener(WeddingSetmealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
