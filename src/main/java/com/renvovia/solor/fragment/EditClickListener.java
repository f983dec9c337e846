/*
 * Opens the profile editor only when the page shows the signed-in account's own profile, and marks
 * the page so that refreshIfEdited requests the detail again.
 */
package com.renvovia.solor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.activity.EditSolorDataActivity;

class EditClickListener implements View.OnClickListener {
	final SolorDetailPage owner;

	EditClickListener(SolorDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// A click on another account's page does nothing.
		if (owner.accountSN == RenvoViaApplication.getCurrentAccountSN()) {
			owner.intent = new Intent(owner.context,
					EditSolorDataActivity.class);
			((Activity) owner.context).startActivity(owner.intent);
			owner.needsRefresh = true;
		}
	}

}
