package com.renvovia.solor.account;

import android.os.SystemClock;

class CountdownThread2 extends Thread {

	final VerifyCodePager2 pager;

	CountdownThread2(VerifyCodePager2 pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		for (int time = 120; time > 0 && pager.countdownRunning; time--) {
			SystemClock.sleep(1000);
			pager.countdownHandler.sendEmptyMessage(time);
		}
	}
}
