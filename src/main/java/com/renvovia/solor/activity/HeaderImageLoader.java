/*
 * Fetches the model's NaturUrl image as a bitmap on whatever thread runs it. It then hands the
 * bitmap to the activity's handler in a message whose what is 100, which HeaderImageHandler
 * matches.
 */
package com.renvovia.solor.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.PersonDetailViewModel;

class HeaderImageLoader implements Runnable {
	final MyDataActivity activity;
	private final PersonDetailViewModel.PersonDetailPartModel model;

	HeaderImageLoader(MyDataActivity activity, PersonDetailViewModel.PersonDetailPartModel model){
		this.activity = activity;
		this.model = model;
	}
	@Override
	public void run() {

		Bitmap bitmap = IVUtils.getBitMBitmap(model.NaturUrl);
		// Message.obtain takes a message from the shared pool instead of allocating one.
		Message msg = Message.obtain();
		msg.what = 100;
		msg.obj = bitmap;
		activity.handler.sendMessage(msg);
	}

}
