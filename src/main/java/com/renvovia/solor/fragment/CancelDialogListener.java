/*
 * Cancel button of the delete confirmation; it closes the dialog stored on the adapter without
 * deleting anything.
 */
package com.renvovia.solor.fragment;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final DeleteClickListener parent;

	CancelDialogListener(DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		parent.adapter.dialog.dismiss();
	}
}
