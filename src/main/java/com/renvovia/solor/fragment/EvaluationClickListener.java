/*
 * Opens the customer evaluation screen for the account shown on the detail page, passing its
 * accountSN as an extra; the owner's context must be an Activity for the cast to hold.
 */
package com.renvovia.solor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvovia.solor.activity.CustomerEvaluationActivity;

class EvaluationClickListener implements View.OnClickListener {
	final SolorDetailPage owner;

	EvaluationClickListener(SolorDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context,
				CustomerEvaluationActivity.class);
		intent.putExtra("accountSN", owner.accountSN);
		((Activity) owner.context).startActivity(intent);
	}

}
