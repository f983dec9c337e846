// Stand-in for the Easemob chat SDK: log in, accounts and conversations kept in memory; no chat server.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	/** SDK error codes: login gives the first for an empty name; ShowRegisterErrorTask checks the other two. */
	private static final int ERROR_INVALID_USER = -1005;
	private static final int ERROR_USER_ALREADY_EXISTS = -1015;
	private static final int ERROR_ILLEGAL_USER_NAME = -1021;

	private static final EMChatManager instance = new EMChatManager();

	private volatile String currentUser;
	private String currentUserNick;
	private final Map<String, String> accounts = new HashMap<String, String>();
	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();
	private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();

	public static EMChatManager getInstance() {
		return instance;
	}

	/**
	 * Any non-empty user name logs in. As with the SDK, the callback runs on a background thread.
	 */
	public void login(final String userName, String password, final EMCallBack callback) {
		new Thread(new Runnable() {
			public void run() {
				if (userName == null || userName.length() == 0) {
					callback.onError(ERROR_INVALID_USER, "invalid user name");
					return;
				}
				currentUser = userName;
				callback.onSuccess();
			}
		}).start();
	}

	/** Forgets the user and its conversations; the callback, if any, runs at once. */
	public void logout(EMCallBack callback) {
		currentUser = null;
		currentUserNick = null;
		conversations.clear();
		if (callback != null) {
			callback.onSuccess();
		}
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public void registerEventListener(EMEventListener listener) {
		if (listener != null && !eventListeners.contains(listener)) {
			eventListeners.add(listener);
		}
	}

	public void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	public void addConnectionListener(EMConnectionListener listener) {
		if (listener != null && !connectionListeners.contains(listener)) {
			connectionListeners.add(listener);
		}
	}

	public void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	public boolean deleteConversation(String userName, boolean isGroup, boolean deleteMessages) {
		return conversations.remove(userName) != null;
	}

	/** The live table; callers lock it while they iterate. */
	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	/** The conversation with this user, created empty when there is none. */
	public EMConversation getConversation(String userName) {
		return getConversation(userName, EMConversation.EMConversationType.Chat);
	}

	private EMConversation getConversation(String userName, EMConversation.EMConversationType type) {
		synchronized (conversations) {
			EMConversation conversation = conversations.get(userName);
			if (conversation == null) {
				conversation = new EMConversation(userName, type);
				conversations.put(userName, conversation);
			}
			return conversation;
		}
	}

	public int getUnreadMsgsCount() {
		int count = 0;
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				count += conversation.getUnreadMsgCount();
			}
		}
		return count;
	}

	/** Conversations already live in memory. */
	public void loadAllConversations() {
	}

	public boolean updateCurrentUserNick(String nick) {
		currentUserNick = nick;
		return true;
	}

	/** Records the account; a name that is empty or already taken is refused. */
	public void createAccountOnServer(String userName, String password) throws EaseMobException {
		if (userName == null || userName.length() == 0) {
			throw new EaseMobException(ERROR_ILLEGAL_USER_NAME, "illegal user name");
		}
		synchronized (accounts) {
			if (accounts.containsKey(userName)) {
				throw new EaseMobException(ERROR_USER_ALREADY_EXISTS, "user already exists");
			}
			accounts.put(userName, password);
		}
	}

	public void acceptInvitation(String userName) {
		EMContactManager.getInstance().addContact(userName, null);
	}

	/** Stores an outgoing message in the conversation of its receiver; nothing is sent anywhere. */
	public void sendMessage(EMMessage message) {
		getConversation(message.getTo(), conversationType(message.getChatType())).addMessage(message, false);
	}

	/**
	 * Test hook in place of the chat server: stores an unread text message from the given user to
	 * the logged-in user and tells the registered event listeners (EventNewMessage) on this thread.
	 */
	public EMMessage deliverIncoming(String from, String text) {
		EMMessage message = new EMMessage(EMMessage.Direct.RECEIVE);
		message.setFrom(from);
		message.setReceipt(currentUser);
		message.addBody(new TextMessageBody(text));
		getConversation(from).addMessage(message, true);
		EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
		for (EMEventListener listener : eventListeners) {
			listener.onEvent(event);
		}
		return message;
	}

	private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
		if (chatType == EMMessage.ChatType.GroupChat) {
			return EMConversation.EMConversationType.GroupChat;
		}
		if (chatType == EMMessage.ChatType.ChatRoom) {
			return EMConversation.EMConversationType.ChatRoom;
		}
		return EMConversation.EMConversationType.Chat;
	}
}
