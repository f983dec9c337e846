/*
 * On a background thread, steps the shared Bimp.max up to the size of Bimp.tempSelectBitmap and
 * posts a code-1 redraw message per step. It then posts one final message and resets Bimp.max to
 * 0.
 */
package com.renvovia.solor.fragment;

import android.os.Message;

import com.king.photo.util.Bimp;

class ImageRefreshRunnable implements Runnable {
	
	final PlanImageAdapter adapter;
	
	ImageRefreshRunnable(PlanImageAdapter adapter){
		this.adapter=adapter;
		
	}
	
	public void run() {
		while (true) {
			if (Bimp.max == Bimp.tempSelectBitmap.size()) {
				break;
			} else {
				Bimp.max += 1;
				Message message = new Message();
				message.what = 1;
				adapter.refreshHandler.sendMessage(message);
			}
		}
		Message message = new Message();
		message.what = 1;
		adapter.refreshHandler.sendMessage(message);
		Bimp.max = 0;
	}
}
