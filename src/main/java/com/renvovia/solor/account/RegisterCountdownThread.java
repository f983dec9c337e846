/*
 * Counts down from 120, sleeping one second before sending each value, so the final tick of 1
 * arrives after about 120 seconds.
 */
package com.renvovia.solor.account;

import android.os.SystemClock;

class RegisterCountdownThread extends Thread {

	final RegisterCodePager pager;

	RegisterCountdownThread(RegisterCodePager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		// The flag is read only in this loop test, after each send.
		for (int time = 120; time > 0 && pager.countdownRunning; time--) {
			SystemClock.sleep(1000);
			pager.countdownHandler.sendEmptyMessage(time);
		}
	}
}
