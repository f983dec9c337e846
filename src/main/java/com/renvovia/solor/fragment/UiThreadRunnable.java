/*
 * When run, logs a switch to the UI thread and reloads the message fragment's conversation list.
 */
package com.renvovia.solor.fragment;

import com.renvovia.solor.tool.LogUtils;

class UiThreadRunnable implements Runnable {
	final MessageManagerFragment fragment;

	UiThreadRunnable(MessageManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		LogUtils.i("转到UI线程");
		fragment.reloadConversations();
	}
}
