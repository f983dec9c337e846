package com.sydedex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the conversation list: the other side's name with the unread count, and the last
 * message. Names and avatars come from the attributes ChatActivity puts on each message.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {

	/**
	 * Name and avatar of the other side of each row, by row position. Filled as rows are read;
	 * the screens clear it before reloading the list, and the click listeners pass the values on
	 * to ChatActivity.
	 */
	public static final UserInfo userInfo = new UserInfo();

	/**
	 * Keyed by row position, not by conversation. An entry is only right while the list keeps its
	 * order.
	 */
	public static class UserInfo {
		public final Map<Integer, String> aliasNames = new HashMap<Integer, String>();
		public final Map<Integer, String> imageUrls = new HashMap<Integer, String>();
	}

	public ConversationAdapter(Context context, int resource, List<EMConversation> objects) {
		super(context, resource, objects);
	}

	@Override
	public EMConversation getItem(int position) {
		EMConversation conversation = super.getItem(position);
		// Every getItem call, from getView or from a click listener, refreshes the entry for that
		// position.
		rememberUserInfo(position, conversation);
		return conversation;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2,
					parent, false);
		}
		// Read before the map, so the name below belongs to this conversation.
		EMConversation conversation = getItem(position);
		String name = userInfo.aliasNames.get(position);
		int unread = conversation.getUnreadMsgCount();
		((TextView) view.findViewById(android.R.id.text1))
				.setText(unread > 0 ? name + " (" + unread + ")" : name);
		EMMessage last = conversation.getLastMessage();
		((TextView) view.findViewById(android.R.id.text2))
				.setText(last != null && last.getBody() instanceof TextMessageBody
						? ((TextMessageBody) last.getBody()).getMessage() : "");
		return view;
	}

	/**
	 * The last message tells the other side's name and avatar: as sender ("aliasName",
	 * "ImageUrl") when it came from them, as receiver ("toAliasName", "toImageUrl") when it was
	 * sent to them. Without them the chat user name stands as the name.
	 */
	private static void rememberUserInfo(int position, EMConversation conversation) {
		// The chat user name stands as the name when there is no last message or no attribute.
		String aliasName = conversation.getUserName();
		String imageUrl = null;
		EMMessage last = conversation.getLastMessage();
		if (last != null) {
			boolean fromOther = conversation.getUserName().equals(last.getFrom());
			aliasName = last.getStringAttribute(fromOther ? "aliasName" : "toAliasName", aliasName);
			// The avatar stays null when the last message carries none.
			imageUrl = last.getStringAttribute(fromOther ? "ImageUrl" : "toImageUrl", null);
		}
		userInfo.aliasNames.put(position, aliasName);
		userInfo.imageUrls.put(position, imageUrl);
	}
}
