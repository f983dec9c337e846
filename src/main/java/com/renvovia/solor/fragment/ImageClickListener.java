/*
 * Opens PlotImagesDetailActivity for one thumbnail in PlanFragment01. It passes the tapped index
 * and the whole list of image SNs, so the detail screen can start at that image.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.solor.activity.PlotImagesDetailActivity;

import java.util.ArrayList;

class ImageClickListener implements OnClickListener {

	final PlanFragment01 fragment;
	private final ArrayList imageSNs;
	private final int position;
	
	ImageClickListener(PlanFragment01 fragment,int position,ArrayList imageSNs){
		this.fragment=fragment;
		this.position=position;
		this.imageSNs=imageSNs;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.context,PlotImagesDetailActivity.class);
		// The position is fixed when the listener is built, with one listener per thumbnail.
		intent.putExtra("clickPicPosition", position);
		intent.putStringArrayListExtra("imageSNs", imageSNs);
		fragment.context.startActivity(intent);
	}
}
