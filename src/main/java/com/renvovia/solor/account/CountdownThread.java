/*
 * Background timer that sends 120, 119 and so on down to 1 to the pager's handler, one per second,
 * and stops early once countingDown is false.
 */
package com.renvovia.solor.account;

import android.os.SystemClock;

class CountdownThread extends Thread {

	final VerifyCodePager pager;

	CountdownThread(VerifyCodePager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		int count = 120;
		while (count > 0 && pager.countingDown) {
			SystemClock.sleep(1000);
			pager.countdownHandler.sendEmptyMessage(count--);
		}
	}
}
