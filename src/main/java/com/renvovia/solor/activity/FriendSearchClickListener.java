/*
 * Callback for MyAttentionActivity that starts FriendSearchActivity from the activity's context
 * when executed. It keeps no state beyond the activity reference.
 */
package com.renvovia.solor.activity;

import android.content.Intent;

import com.renvovia.solor.callback.VoidCallback;

class FriendSearchClickListener implements VoidCallback {
	final MyAttentionActivity activity;
	FriendSearchClickListener( MyAttentionActivity activity){
		this.activity = activity;
	}
	@Override
	public void execute() {
		Intent intent = new Intent(activity.context, FriendSearchActivity.class);
		activity.startActivity(intent);
	}

}
