package com.sydedex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.listener.MessageEventListener;
import com.renvovia.solor.R;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.base.AppControler;

/**
 * 聊天界面: the messages of one conversation and a box to send a text message.
 * Extras: accountSN, aliasName, ImageUrl for a chat with one user; chatType 2 (group) or 3 (chat
 * room) with groupId for a group conversation.
 */
public class ChatActivity extends Activity implements View.OnClickListener {

	/** The open chat screen, or null; the chat listeners reach it through this. */
	public static ChatActivity instance = null;

	private static final int CHATTYPE_GROUP = 2;
	private static final int CHATTYPE_CHATROOM = 3;

	private int chatType;
	/** accountSN of the other user, or the group id */
	private String chatUsername;
	private String aliasName;
	private String imageUrl;

	private EMConversation conversation;
	private MessageAdapter adapter;
	private ListView messageList;
	private EditText inputText;
	private MessageEventListener messageListener;
	private ConnectionListener connectionListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		// Set on create, so the latest chat screen is the one the listeners reach.
		instance = this;

		// A missing extra gives 1. Every value but 2 and 3 is a chat with one user, keyed by
		// accountSN.
		chatType = getIntent().getIntExtra("chatType", 1);
		if (chatType == CHATTYPE_GROUP || chatType == CHATTYPE_CHATROOM) {
			chatUsername = getIntent().getStringExtra("groupId");
		} else {
			chatUsername = getIntent().getStringExtra("accountSN");
		}
		aliasName = getIntent().getStringExtra("aliasName");
		imageUrl = getIntent().getStringExtra("ImageUrl");

		TextView titleText = (TextView) findViewById(R.id.chat_title);
		// Without an alias, the title shows the chat user name or group id.
		titleText.setText(TextUtils.isEmpty(aliasName) ? chatUsername : aliasName);
		if (!TextUtils.isEmpty(imageUrl)) {
			AppControler.setBitMap((ImageView) findViewById(R.id.chat_avatar), imageUrl, this);
		}
		findViewById(R.id.chat_back).setOnClickListener(this);
		findViewById(R.id.chat_send).setOnClickListener(this);
		inputText = (EditText) findViewById(R.id.chat_input);

		conversation = EMChatManager.getInstance().getConversation(chatUsername);
		adapter = new MessageAdapter();
		messageList = (ListView) findViewById(R.id.chat_list);
		messageList.setAdapter(adapter);

		// The connection listener lives from create to destroy. The message listener is only
		// registered between resume and pause.
		messageListener = new MessageEventListener(this, "Chat");
		connectionListener = new ConnectionListener(this, "Chat");
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// New messages reach this screen only while it is in front.
		EMChatManager.getInstance().registerEventListener(messageListener);
		// Picks up messages that arrived while the screen was paused.
		showNewMessage();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EMChatManager.getInstance().unregisterEventListener(messageListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		// Only cleared if no newer chat screen has taken the slot. Clearing it then would cut the
		// listeners off from that screen.
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.chat_back) {
			finish();
		} else if (id == R.id.chat_send) {
			String content = inputText.getText().toString().trim();
			// Trimmed input that is blank sends nothing.
			if (content.length() > 0) {
				sendText(content);
			}
		}
	}

	/** The chat user name (or group id) this screen shows. */
	public String getChatUsername() {
		return chatUsername;
	}

	/** Reloads the messages of the conversation; they count as read while the screen is open. */
	public void refreshList() {
		// The adapter is changed on the UI thread. Callers off that thread get it posted.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Marked read before the reload, so the opened conversation adds nothing to the
				// unread count.
				conversation.markAllMessagesAsRead();
				adapter.clear();
				// The copy holds the conversation's lock, so code changing it under the same lock
				// cannot do so mid-copy.
				synchronized (conversation) {
					adapter.addAll(conversation.getAllMessages());
				}
			}
		});
	}

	/** Reloads the messages and scrolls to the newest one. */
	public void showNewMessage() {
		refreshList();
		// Posted after the reload, which has already run or is queued earlier. The count therefore
		// includes the new messages.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				messageList.setSelection(adapter.getCount() - 1);
			}
		});
	}

	/**
	 * Sends a text message. It carries both sides' names and avatars, which the conversation
	 * list and the notification show.
	 */
	private void sendText(String content) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// A one-to-one chat sets no chat type and keeps the message's default.
		if (chatType == CHATTYPE_GROUP) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		} else if (chatType == CHATTYPE_CHATROOM) {
			message.setChatType(EMMessage.ChatType.ChatRoom);
		}
		message.addBody(new TextMessageBody(content));
		// For a group or chat room, the receiver is the group id.
		message.setReceipt(chatUsername);
		// Without these attributes, the conversation list and notifications fall back to the chat
		// user name.
		putAttribute(message, "aliasName", RenvoViaApplication.getAliasName());
		putAttribute(message, "ImageUrl", RenvoViaApplication.getAvatarUrl());
		putAttribute(message, "toAliasName", aliasName);
		putAttribute(message, "toImageUrl", imageUrl);
		// On failure the input is kept so it can be sent again, and the list is not reloaded.
		try {
			EMChatManager.getInstance().sendMessage(message);
		} catch (Exception e) {
			RenvoViaApplication.showToast("发送失败");
			return;
		}
		inputText.setText("");
		showNewMessage();
	}

	private static void putAttribute(EMMessage message, String name, String value) {
		// A null value sets no attribute, so readers use their fallback.
		if (value != null) {
			message.setAttribute(name, value);
		}
	}

	/** One row per message: who sent it, then its text. */
	private class MessageAdapter extends ArrayAdapter<EMMessage> {

		MessageAdapter() {
			super(ChatActivity.this, android.R.layout.simple_list_item_2);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = LayoutInflater.from(getContext())
						.inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			EMMessage message = getItem(position);
			// Own messages show "我". Others show the sender's aliasName attribute, or the chat
			// user name without one.
			String sender = message.direct == EMMessage.Direct.SEND ? "我"
					: message.getStringAttribute("aliasName", message.getFrom());
			((TextView) view.findViewById(android.R.id.text1)).setText(sender);
			((TextView) view.findViewById(android.R.id.text2))
					.setText(message.getBody() instanceof TextMessageBody
							? ((TextMessageBody) message.getBody()).getMessage() : "");
			return view;
		}
	}
}
