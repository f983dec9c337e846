/*
 * Opens the detail for the fan at the row position that was captured when the row was bound.
 */
package com.renvovia.solor.activity;

import android.view.View;

class FansItemClickListener implements View.OnClickListener {
	private final int position;
	final FansListAdapter adapter;

	FansItemClickListener(FansListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.openAmigoDetail(position);
	}

}
