package com.renvovia.solor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.AllCaseActivity;

/**
 * Opens the full case list for the account shown on the page.
 */
class AllCaseClickListener implements View.OnClickListener {
	final SolorDetailPage owner;

	AllCaseClickListener(SolorDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// 点击查看所有案例详情
		Intent intent = new Intent(owner.context, AllCaseActivity.class);
		// AllCaseActivity receives the account whose cases are being shown.
		intent.putExtra("accountSN", owner.accountSN);
		((Activity) owner.context).startActivity(intent);
	}
}
