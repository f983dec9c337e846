/*
 * Turns each countdown tick into button text, reading the seconds left from the message's what
 * field.
 */
package com.renvovia.solor.account;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.renvovia.solor.R;

class RegisterCountdownHandler extends Handler {
	final RegisterCodePager pager;

	RegisterCountdownHandler(RegisterCodePager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		int time = msg.what;
		pager.getCodeButton.setTextColor(Color.parseColor("#5f5f5f"));
		pager.getCodeButton.setText(time + "秒后重新获取");

		// Tick 1 is the last one the thread sends, so here the flag is cleared and the button is
		// enabled and restyled for a new request; ticks arrive as 120, 119 and so on down to 1.
		if (time == 1) {
			pager.countdownRunning = false;
			pager.getCodeButton.setEnabled(true);
			pager.getCodeButton.setText("重新获取验证码");
			pager.getCodeButton.setBackgroundResource(R.drawable.bg_blue_button);
			pager.getCodeButton.setTextColor(Color.WHITE);
		}
	}
}
