/*
 * Deletes a conversation when its swipe menu item is tapped. It removes the conversation from the
 * chat manager, drops the stored friend-request messages for that user, then takes it out of the
 * adapter and refreshes the list.
 */
package com.renvovia.solor.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.sydedex.db.FriendRequestStore;

class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final MessageManagerFragment fragment;

	SwipeMenuItemClickListener(MessageManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu,
			int index) {
		switch (index) {
		case 0:
			// Here the menu's position indexes the adapter directly, with no one-row shift.
			EMConversation tobeDeleteCons = (EMConversation) fragment.conversationAdapter
					.getItem(position);
			EMChatManager.getInstance()
					.deleteConversation(tobeDeleteCons.getUserName(),
							tobeDeleteCons.isGroup(), false);
			new FriendRequestStore(fragment.context).deleteMessage(tobeDeleteCons
					.getUserName());
			fragment.conversationAdapter.remove(tobeDeleteCons);
			fragment.conversationAdapter.notifyDataSetChanged();
			break;
		}
		// Returns true for every index.
		return true;
	}
}
