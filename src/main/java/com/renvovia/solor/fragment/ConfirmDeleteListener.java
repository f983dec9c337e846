/*
 * Confirm button of the delete dialog: sends a remove request for the case at the captured
 * position, then drops it from the local list and closes the dialog.
 */
package com.renvovia.solor.fragment;

import android.view.View;

import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.CaseRemoveWFormModel;
import com.renvovia.solor.tool.ConstantNum;

class ConfirmDeleteListener implements View.OnClickListener {
	final DeleteClickListener parent;
	private final int position;

	ConfirmDeleteListener(DeleteClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		CaseRemoveWFormModel removeForm = new CaseRemoveWFormModel();
		// The SN is read before the item is removed below, because removing first would shift a
		// different case into this position.
		int caseSN = parent.adapter.fragment.cases.get(position).getCaseSN();
		removeForm.setStamp(parent.adapter.fragment.stamp);
		removeForm.setToken(parent.adapter.fragment.token);
		removeForm.setCaseSN(caseSN);
		// DELETE_FORM_MODEL tags the response as a delete result; the fragment decides what happens
		// on reply.
		parent.adapter.fragment.requestCode = ConstantNum.DELETE_FORM_MODEL;
		parent.adapter.fragment.netWork(NetWorkType.GET, removeForm);
		// The row is removed right away, without waiting for the server's reply.
		parent.adapter.fragment.cases.remove(position);
		parent.adapter.notifyDataSetChanged();
		parent.adapter.dialog.dismiss();
	}
}
