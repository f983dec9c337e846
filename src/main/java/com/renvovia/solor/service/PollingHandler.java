/*
 * Runs each poll on the thread that created the handler by calling fetchStamps for every message,
 * whatever its contents.
 */
package com.renvovia.solor.service;

import android.os.Handler;
import android.os.Message;

class PollingHandler extends Handler {
	final MyMesssageListener listener;

	PollingHandler(MyMesssageListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		listener.fetchStamps();
	}
}
