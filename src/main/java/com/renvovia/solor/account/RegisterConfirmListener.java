/*
 * Handles the dialog's confirm button: it stores the phone in the application, where later steps
 * read it, asks the pager to request a code, and dismisses the pager's dialog.
 */
package com.renvovia.solor.account;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;

class RegisterConfirmListener implements View.OnClickListener {
	final RegisterPhonePager registerPager;
	private final String phoneNumber;

	RegisterConfirmListener(RegisterPhonePager registerPager, String phoneNumber) {
		this.registerPager = registerPager;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onClick(View v) {
		RenvoViaApplication.setPhone(phoneNumber);
		registerPager.requestRegisterCode(phoneNumber);
		registerPager.confirmDialog.dismiss();
	}
}
