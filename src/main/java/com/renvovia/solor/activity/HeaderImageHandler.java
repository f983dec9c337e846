/*
 * Receives the header bitmap that HeaderImageLoader posts and shows it, cropped to fill, in the
 * list's header view.
 */
package com.renvovia.solor.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class HeaderImageHandler implements Handler.Callback{

	final MyDataActivity activity;

	HeaderImageHandler(MyDataActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean handleMessage(Message msg) {
		// 100 is the what code HeaderImageLoader sets, and other messages are left alone.
		if (msg.what == 100) {
			activity.listView.getHeaderView().setImageBitmap(
					(Bitmap) msg.obj);
			activity.listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// Returning false lets the Handler's own handleMessage run too.
		return false;
	}

}
