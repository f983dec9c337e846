/*
 * Caches a grid cell's ImageView in the cell's tag, so PlanImageAdapter can skip repeated lookups.
 */
package com.renvovia.solor.fragment;

import android.widget.ImageView;

public class ImageViewHolder {
	public ImageView imageView;
	final PlanImageAdapter adapter;
	
	public ImageViewHolder(PlanImageAdapter adapter){
		this.adapter=adapter;
	}
}
