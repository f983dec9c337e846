package com.renvovia.solor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the seller detail for its position when anywhere on the row is tapped.
 */
class SellerItemClickListener implements OnClickListener {
	final PlotSellerAdapter adapter;
	private final int position;
	
	SellerItemClickListener(PlotSellerAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.openDetail(position);
	}
}
