/*
 * Forwards a click on one news row to PlotNewsAdapter.openDetail, using the row position captured
 * when that row was bound.
 */
package com.renvovia.solor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class NewsClickListener implements OnClickListener {

	final PlotNewsAdapter adapter;
	private final int position;
	
	NewsClickListener(PlotNewsAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.openDetail(position);
	}

}
