package com.renvovia.solor.activity;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Refuses the invitation at the bound position through handleInvite with TYPE_REFUSE. It then
 * hides the row's operate bar so its buttons vanish at once.
 */
class InviteRejectClickListener implements View.OnClickListener{
	private final int position;
	private final LinearLayout layout;
	final InviteListAdapter adapter;

	InviteRejectClickListener(InviteListAdapter adapter,int position,LinearLayout layout){
		this.adapter = adapter;
		this.position = position;
		this.layout=layout;
	}
	@Override
	public void onClick(View v) {

		adapter.activity.handleInvite(position, MyInviteActivity.TYPE_REFUSE);
		layout.setVisibility(View.GONE);
	}

}
