/*
 * Sends one row's avatar click to PlotCentListAdapter.openDetail, using the row position captured
 * when getView bound the row.
 */
package com.renvovia.solor.fragment;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	private final int position;
	final PlotCentListAdapter adapter;

	ItemClickListener(PlotCentListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.openDetail(position);
	}

}
