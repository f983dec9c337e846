/*
 * Logs a prepared message on the UI thread; RegisterAccountTask uses it for the registration
 * success text.
 */
package com.sydedex.utils;

import com.renvovia.solor.tool.LogUtils;

class ShowMessageTask implements Runnable {
	final RegisterAccountTask task;
	private final String message;

	ShowMessageTask(RegisterAccountTask registerAccountTask, String message) {
		super();
		task = registerAccountTask;
		this.message = message;
	}

	public void run() {
		LogUtils.i(message);
	}
}
