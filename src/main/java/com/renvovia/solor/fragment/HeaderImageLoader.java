/*
 * Downloads the header bitmap from detail.NaturUrl off the UI thread and posts it to the page's
 * handler as message 100, where DetailHandlerCallback sets it on the header view.
 */
package com.renvovia.solor.fragment;

import android.graphics.Bitmap;
import android.os.Message;

import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.SolorDetailScoreViewModel;

class HeaderImageLoader implements Runnable {
	final SolorDetailPage owner;
	private final SolorDetailScoreViewModel detail;

	HeaderImageLoader(SolorDetailPage owner,
			SolorDetailScoreViewModel detail) {
		this.owner = owner;
		this.detail = detail;
	}

	@Override
	public void run() {
		Bitmap bm = IVUtils.getBitMBitmap(detail.NaturUrl);
		Message msg = new Message();
		msg.what = 100;
		msg.obj = bm;
		owner.handler.sendMessage(msg);
	}

}
