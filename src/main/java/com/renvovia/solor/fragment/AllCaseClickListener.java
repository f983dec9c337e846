package com.renvovia.solor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.AllCaseActivity;

/**
 * Opens the full case list for the account shown in the fragment.
 */
class AllCaseClickListener implements View.OnClickListener {
	final SolorDetailFragment2 fragment;

	AllCaseClickListener(SolorDetailFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// 点击查看所有案例详情
		Intent intent = new Intent(fragment.context, AllCaseActivity.class);
		// AllCaseActivity receives the account whose cases are being shown.
		intent.putExtra("accountSN", fragment.accountSN);
		((Activity) fragment.context).startActivity(intent);
	}
}
