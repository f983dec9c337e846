package com.sydedex;

import com.easemob.chat.EMChat;

/**
 * Tells whether the chat (环信) login is in place, so screens know whether to log in again.
 */
public class ChatLoginManager {

	private static final ChatLoginManager instance = new ChatLoginManager();

	public static ChatLoginManager getInstance() {
		return instance;
	}

	public boolean isLoggedIn() {
		// Asked of the chat SDK on every call; nothing is cached here.
		return EMChat.getInstance().isLoggedIn();
	}
}
