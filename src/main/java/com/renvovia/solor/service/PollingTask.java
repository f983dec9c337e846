/*
 * Scheduler job that does no work itself and only posts an empty message to the service's handler.
 */
package com.renvovia.solor.service;

class PollingTask implements Runnable {
	final MyMesssageListener listener;

	PollingTask(MyMesssageListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.handler.sendEmptyMessage(0);// 发送消息给PollingHandler
	}

}
