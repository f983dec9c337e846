/*
 * On each change to the cost field of EditSolorDataActivity, hands the new text and that field to
 * DecimalFilter.limitDecimal so the filter can correct it.
 */
package com.renvovia.solor.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvovia.solor.tool.DecimalFilter;

/**
 * 服务费用最多两位小数
 */
class CostTextWatcher implements TextWatcher {
	final EditSolorDataActivity activity;

	CostTextWatcher(EditSolorDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		DecimalFilter.limitDecimal(activity.costEdit, s);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
