/*
 * Opens the invite screen for row 0 and the broadcast screen for row 1 of the message list,
 * storing the intent on the fragment before starting it.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvovia.solor.activity.MyBroadcastActivity;
import com.renvovia.solor.activity.MyInviteActivity;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageManagerFragment fragment;

	MessageItemClickListener(MessageManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			fragment.pendingIntent = new Intent(fragment.context,
					MyInviteActivity.class);
			break;
		case 1:
			fragment.pendingIntent = new Intent(fragment.context,
					MyBroadcastActivity.class);
			break;
		}
		// Other rows leave pendingIntent as it was, so any intent it already held is started, and
		// nothing starts if it is null.
		if (fragment.pendingIntent != null) {
			fragment.context.startActivity(fragment.pendingIntent);
		}
	}
}
