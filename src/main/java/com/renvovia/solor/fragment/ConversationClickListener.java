/*
 * Opens a chat for the tapped conversation, choosing a room, group or single-user chat from the
 * conversation's type. A conversation whose user name equals the signed-in user's own opens
 * nothing and shows a system message instead.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.sydedex.activity.ChatActivity;
import com.sydedex.adapter.ConversationAdapter;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;

class ConversationClickListener implements AdapterView.OnItemClickListener {
	final MessageManagerFragment fragment;

	ConversationClickListener(MessageManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;
		String system = fragment.getResources().getString(R.string.em_system);
		// List positions run one ahead of adapter items, so row 1 maps to item 0.
		EMConversation item = (EMConversation) fragment.conversationAdapter
				.getItem(position - 1);
		String username = item.getUserName();
		if (username.equals(RenvoViaApplication.getInstance().getUserName()))
			RenvoViaApplication.showToast(system);
		else {
			intent = new Intent(fragment.context, ChatActivity.class);
			intent.putExtra("chatFlag", true);
			if (item.isGroup()) {
				if (item.getType() == EMConversationType.ChatRoom) {
					// Chat type 3 marks a chat room and 2 any other group; both pass the
					// conversation's user name as the group id.
					intent.putExtra("chatType", 3);
					intent.putExtra("groupId", username);
				} else {
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId", username);
				}
			} else {
				intent.putExtra("accountSN", username);
				// Image URL and alias come from parallel lists in ConversationAdapter.userInfo,
				// indexed with the same shifted position as the conversation.
				intent.putExtra("ImageUrl",
						ConversationAdapter.userInfo.imageUrls.get(position - 1));
				intent.putExtra("aliasName",
						ConversationAdapter.userInfo.aliasNames.get(position - 1));
			}
			fragment.startActivity(intent);
		}
	}
}
