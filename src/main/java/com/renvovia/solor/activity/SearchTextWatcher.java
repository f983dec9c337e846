/*
 * Re-filters the friend list on every edit by handing the whole current text to InviteActivity's
 * filterAmigos from onTextChanged. The other two callbacks stay empty.
 */
package com.renvovia.solor.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 按输入的文字筛选好友
 */
class SearchTextWatcher implements TextWatcher {
	final InviteActivity activity;

	SearchTextWatcher(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.filterAmigos(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
