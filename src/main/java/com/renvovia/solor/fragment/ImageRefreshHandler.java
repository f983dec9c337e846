/*
 * Runs on the thread whose looper it was created on. For message code 1, it tells the fragment's
 * imageAdapter to redraw its grid.
 */
package com.renvovia.solor.fragment;

import android.os.Handler;
import android.os.Message;

class ImageRefreshHandler extends Handler {

	final PlanImageAdapter adapter;
	
	ImageRefreshHandler(PlanImageAdapter adapter){
		this.adapter=adapter;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.fragment.imageAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
};
