/*
 * Makes a click act like the system back key on the activity.
 */
package com.renvovia.solor.activity;

import android.view.View;

class DataBackClickListener implements View.OnClickListener {

	final MyDataActivity activity;

	DataBackClickListener(MyDataActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
