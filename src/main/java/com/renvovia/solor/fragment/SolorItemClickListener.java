/*
 * Sends a click on a Solor row to PlotSolorAdapter.openDetail, using the row position captured
 * when the row was bound.
 */
package com.renvovia.solor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class SolorItemClickListener implements OnClickListener {

	final PlotSolorAdapter adapter;
	private final int position;
	
	SolorItemClickListener(PlotSolorAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.openDetail(position);
	}
}
