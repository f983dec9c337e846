/*
 * Accepts the invitation at the row position captured at bind time by passing TYPE_ACCEPT to the
 * activity's handleInvite.
 */
package com.renvovia.solor.activity;

import android.view.View;

class InviteAcceptClickListener implements View.OnClickListener {
	private final int position;
	final InviteListAdapter adapter;

	InviteAcceptClickListener(InviteListAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.handleInvite(position, MyInviteActivity.TYPE_ACCEPT);

	}

}
