/*
 * Dialog button handler that only dismisses the delete confirmation; the activity argument is not
 * kept.
 */
package com.renvovia.solor.activity;

import android.content.DialogInterface;

import com.renvovia.solor.base.BaseActivity;

/**
 * 取消删除套餐
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {

	DeleteCancelListener(BaseActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
