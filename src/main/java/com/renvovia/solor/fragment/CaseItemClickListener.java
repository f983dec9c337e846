/*
 * Opens case detail for one CaseAdapter row, sending that row's case SN and the detail page's
 * account SN.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.CaseDetailActivity;

/**
 * Opens case detail for one row of CaseAdapter, passing the page's account.
 */
class CaseItemClickListener implements View.OnClickListener {
	final CaseAdapter adapter;
	/**
	 * Fixed when the row is bound; the list is read at this index only when clicked, so it gets
	 * whatever item sits there at that moment.
	 */
	private final int position;

	CaseItemClickListener(CaseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// 点击案例项，进入案例详情页面
		Intent intent = new Intent(adapter.context, CaseDetailActivity.class);
		intent.putExtra("caseSN", adapter.list.get(position).CaseSN);
		intent.putExtra("accountSN", adapter.owner.accountSN);
		adapter.context.startActivity(intent);
	}
}
