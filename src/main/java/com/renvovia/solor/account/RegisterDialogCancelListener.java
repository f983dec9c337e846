/*
 * Closes the phone-confirmation dialog of its RegisterPhonePager without storing the phone or
 * sending any request.
 */
package com.renvovia.solor.account;

import android.view.View;

class RegisterDialogCancelListener implements View.OnClickListener {
	final RegisterPhonePager registerPager;

	RegisterDialogCancelListener(RegisterPhonePager registerPager) {
		this.registerPager = registerPager;
	}

	@Override
	public void onClick(View v) {
		registerPager.confirmDialog.dismiss();
	}
}
