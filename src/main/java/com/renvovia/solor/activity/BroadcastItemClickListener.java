/*
 * Passes a tapped broadcast row's adapter id to the activity's editNotify.
 */
package com.renvovia.solor.activity;

import android.view.View;
import android.widget.AdapterView;

class BroadcastItemClickListener implements AdapterView.OnItemClickListener{
	final MyBroadcastActivity activity;

	BroadcastItemClickListener(MyBroadcastActivity activity){
		this.activity =activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter id is a long, and the cast keeps only its low 32 bits.
		activity.editNotify((int) id);
	}

}
