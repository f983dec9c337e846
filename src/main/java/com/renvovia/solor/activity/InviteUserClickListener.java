/*
 * Opens MyDataActivity for the user behind the bound invitation. The invite's AccountSN and
 * AliasName are passed as the accountSN and titleUserName extras.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

class InviteUserClickListener implements View.OnClickListener{

	private final int position;
	final InviteListAdapter adapter;

	InviteUserClickListener(InviteListAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, MyDataActivity.class);
		intent.putExtra("accountSN",
				 adapter.activity.invites.get(position).AccountSN);
		intent.putExtra("titleUserName",adapter.activity.invites.get(position).AliasName);
		 adapter.context.startActivity(intent);
	}

}
