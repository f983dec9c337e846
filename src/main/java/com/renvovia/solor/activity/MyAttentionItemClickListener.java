/*
 * Handles a row tap. In select mode it opens chat with that row's account, alias and image URL;
 * otherwise it opens the activity's detail screen for the row.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import com.sydedex.activity.ChatActivity;

class MyAttentionItemClickListener implements View.OnClickListener {
	private final int position;
	final MyAttentionAdapter adapter;

	MyAttentionItemClickListener(MyAttentionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.activity.fromSelect) {
			Intent intent = new Intent(adapter.context, ChatActivity.class);
			// Reads adapter.list, while the row text came from activity.amigos. AccountSN is sent
			// as a string.
			intent.putExtra("accountSN", adapter.list.get(position).AccountSN + "");
			intent.putExtra("aliasName", adapter.list.get(position).AliasName);
			intent.putExtra("ImageUrl", adapter.list.get(position).ImageUrl);
			adapter.activity.startActivity(intent);
		} else {
			adapter.activity.openDetail(position);
		}
	}

}
