/*
 * Handles the conversation list's swipe menu. Tapping menu item 0 deletes that conversation in the
 * chat manager, removes its stored messages from FriendRequestStore, then drops it from the
 * adapter and redraws the list.
 */
package com.renvovia.solor.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.sydedex.db.FriendRequestStore;

class ConversationDeleteListener implements SwipeMenuListView.OnMenuItemClickListener {

	final MessageManagerActivity activity;
	ConversationDeleteListener(MessageManagerActivity activity){
	this.activity = activity;
	}
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		if (index == 0) {
			EMConversation item = activity.conversationAdapter
					.getItem(position);
			EMChatManager.getInstance().deleteConversation(
					item.getUserName(), item.isGroup(), false);
			new FriendRequestStore(activity.context).deleteMessage(item.getUserName());
			activity.conversationAdapter.remove(item);
			activity.conversationAdapter.notifyDataSetChanged();
		}
		// Returns true for every index, including indexes that take no action.
		return true;
	}

}
