/*
 * Opens the chat screen for the friend at the captured position and passes the friend's account
 * number, alias and avatar URL as extras.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import com.sydedex.activity.ChatActivity;

class FriendItemClickListener implements View.OnClickListener {
    final FriendSearchAdapter adapter;
    private final int position;

    FriendItemClickListener(FriendSearchAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, ChatActivity.class);
        // AccountSN goes through String.valueOf, so this extra is a string whatever the field's
        // type.
        intent.putExtra("accountSN", String.valueOf(adapter.list.get(position).AccountSN));
        intent.putExtra("aliasName", adapter.list.get(position).AliasName);
        intent.putExtra("ImageUrl", adapter.list.get(position).ImageUrl);
        adapter.friendSearchActivity.startActivity(intent);
    }
}
