// Stand-in for the Easemob chat SDK: a chat message kept in memory (text bodies only).
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
	public enum Type {
		TXT
	}

	public enum ChatType {
		Chat, GroupChat, ChatRoom
	}

	public enum Direct {
		SEND, RECEIVE
	}

	private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

	/** SEND for a message this user created, RECEIVE for one delivered to this user. */
	public Direct direct;
	private ChatType chatType = ChatType.Chat;
	private String from;
	private String to;
	private final String msgId;
	private final long msgTime;
	private MessageBody body;
	private final Map<String, String> attributes = new HashMap<String, String>();

	EMMessage(Direct direct) {
		this.direct = direct;
		this.msgId = String.valueOf(lastId.incrementAndGet());
		this.msgTime = System.currentTimeMillis();
	}

	/** A new outgoing message from the logged-in user; set its receiver with setReceipt. */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(Direct.SEND);
		message.from = EMChatManager.getInstance().getCurrentUser();
		return message;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/** The attribute's value, or defaultValue when the message has none by that name. */
	public String getStringAttribute(String name, String defaultValue) {
		String value = attributes.get(name);
		return value != null ? value : defaultValue;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public String getFrom() {
		return from;
	}

	void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}
}
