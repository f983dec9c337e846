/*
 * Runs on the handler's thread and puts the bitmap that HeaderImageLoader posts with what 100 into
 * the pull-to-zoom header, cropped to fill it.
 */
package com.renvovia.solor.fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class DetailHandlerCallback implements Handler.Callback {
	final SolorDetailPage owner;

	DetailHandlerCallback(SolorDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 100) {
			owner.listView.getHeaderView().setImageBitmap((Bitmap) msg.obj);
			owner.listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}

}
