package com.sydedex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.sydedex.utils.ChatLoginUtils;
import com.renvovia.solor.R;
import com.renvovia.solor.RenvoViaApplication;

/**
 * Holds the chat notifier that the chat listeners report new messages and requests to.
 */
public class ChatHelper {

	/**
	 * One instance per process, made when the class loads.
	 */
	private static final ChatHelper instance = new ChatHelper();

	private final Notifier notifier = new Notifier();

	public static ChatHelper getInstance() {
		return instance;
	}

	public Notifier getNotifier() {
		return notifier;
	}

	/**
	 * Posts a system notification for a new message or friend request, and keeps the unread count
	 * up to date.
	 */
	public static class Notifier {

		private static final String CHANNEL_ID = "chat";
		private static final int NOTIFICATION_ID = 1;

		/** 收到新消息:通知用户 */
		public void onNewMessage(EMMessage message) {
			notifyMessage(message);
		}

		/**
		 * Refreshes the unread count the app shows; the message, if any, is one already shown in
		 * the open chat.
		 */
		public void notifyChanged(EMMessage message) {
			// The message is not used. The count is recomputed without chat rooms on every call.
			RenvoViaApplication.setUnreadCount(ChatLoginUtils.getUnreadCountExceptChatRooms());
		}

		/**
		 * Posts a notification: "sender: text" for a message, or the "申请与通知" notice when
		 * message is null (a friend request was recorded).
		 */
		public void notifyMessage(EMMessage message) {
			Context context = RenvoViaApplication.getAppContext();
			String title;
			String text;
			if (message == null) {
				title = context.getString(R.string.Application_and_notify);
				text = "收到新的好友请求";
			} else {
				// Without an aliasName attribute, the sender's chat user name is the title.
				title = message.getStringAttribute("aliasName", message.getFrom());
				// Any body other than text shows the generic notice instead of its content.
				text = message.getBody() instanceof TextMessageBody
						? ((TextMessageBody) message.getBody()).getMessage() : "收到新消息";
			}
			NotificationManager manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification.Builder builder;
			// From API 26 a notification needs a channel. Creating it again with the same id adds
			// no second channel.
			if (Build.VERSION.SDK_INT >= 26) {
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息",
						NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(context, CHANNEL_ID);
			} else {
				builder = new Notification.Builder(context);
			}
			builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title)
					.setContentText(text).setAutoCancel(true);
			// Every notification uses the same id, so each one replaces the last and only the
			// newest shows.
			manager.notify(NOTIFICATION_ID, builder.getNotification());
		}
	}
}
