/*
 * Opens case detail for a CaseListAdapter row, sending the case SN and the signed-in user's
 * account SN taken from the application.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.activity.CaseDetailActivity;

class CaseListItemClickListener implements View.OnClickListener {
	final CaseListAdapter adapter;
	private final int position;

	CaseListItemClickListener(CaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// 点击案例项，进入案例详情页面
		Intent intent = new Intent(adapter.context, CaseDetailActivity.class);
		// The fragment's cases list is read at the captured position only at click time.
		intent.putExtra("caseSN", adapter.fragment.cases.get(position).CaseSN);
		intent.putExtra("accountSN", RenvoViaApplication.getAccountSN());
		adapter.context.startActivity(intent);
	}
}
