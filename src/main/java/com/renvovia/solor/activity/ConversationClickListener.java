/*
 * Opens ChatActivity for the tapped conversation row, unless the row's user name is the logged-in
 * user's own, in which case it only shows a toast. Group conversations pass the name as groupId,
 * with chatType 3 for chat rooms and 2 otherwise. One-to-one chats pass the account name plus the
 * image URL and alias stored at the same index in ConversationAdapter's static userInfo lists.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.sydedex.activity.ChatActivity;
import com.sydedex.adapter.ConversationAdapter;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.tool.LogUtils;

class ConversationClickListener implements AdapterView.OnItemClickListener {

	final MessageManagerActivity activity;
	ConversationClickListener(MessageManagerActivity activity){
	this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		String alertMsg = activity.getResources().getString(R.string.taaboutyou);
		// The row position is shifted down by one before it indexes the adapter and both userInfo
		// lists, so row 1 reads item 0.
		EMConversation item = activity.conversationAdapter.getItem(pos - 1);
		String userName = item.getUserName();
		if (userName.equals(RenvoViaApplication.getInstance().getUserName())) {
			RenvoViaApplication.showToast(alertMsg);
		} else {
			Intent intent = new Intent(activity.context, ChatActivity.class);
			intent.putExtra("chatFlag", true);
			if (item.isGroup()) {
				if (item.getType() == EMConversation.EMConversationType.ChatRoom) {
					intent.putExtra("chatType", 3);
					intent.putExtra("groupId", userName);
				} else {
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId", userName);
				}
			} else {
				intent.putExtra("accountSN", userName);
				LogUtils.i("11111111111111");
				intent.putExtra("ImageUrl", ConversationAdapter.userInfo.imageUrls.get(pos-1));
				intent.putExtra("aliasName", ConversationAdapter.userInfo.aliasNames.get(pos-1));
			}
			activity.startActivity(intent);
		}
	}

}
