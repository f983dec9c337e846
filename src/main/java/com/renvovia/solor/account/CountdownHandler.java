/*
 * Turns each countdown tick from CountdownThread into the resend button's text, where msg.what is
 * the number of seconds left. It runs on the Looper of the thread that built the VerifyCodePager,
 * so it can change views.
 */
package com.renvovia.solor.account;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.renvovia.solor.R;

class CountdownHandler extends Handler {

	final VerifyCodePager pager;
	
	CountdownHandler(VerifyCodePager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		
 		int count = msg.what;
 		pager.resendButton.setTextColor(Color.parseColor("#5f5f5f"));
		pager.resendButton.setText(count + "秒后重新获取");
		// Tick 1 is the last one CountdownThread sends. Here the flag is cleared and the button is
		// restored, which replaces the text set just above.
		if (count == 1) {
			pager.countingDown = false;
			pager.resendButton.setEnabled(true);
			pager.resendButton.setText("重新获取验证码");
			pager.resendButton.setBackgroundResource(R.drawable.selector_button);
			pager.resendButton.setTextColor(Color.WHITE);
		}
	}
}
