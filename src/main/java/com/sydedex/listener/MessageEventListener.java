/*
 * Dispatches chat SDK notifier events to the screen this listener was registered for, identified
 * by screenTag. New messages are passed to the notifier and either refresh the main screen or
 * clear the message list's conversation cache; on the chat screen they are shown if they belong to
 * the open conversation. Read and delivery acknowledgements refresh the chat screen's list.
 * Offline-message and conversation-list events mainly tell the notifier something changed.
 */
package com.sydedex.listener;

import android.content.Context;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.sydedex.ChatHelper;
import com.sydedex.activity.ChatActivity;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.fragment.MessageManagerFragment;
import com.renvovia.solor.tool.LogUtils;

public class MessageEventListener implements EMEventListener {

	private Context context;
	private String screenTag;//界面标识

	public MessageEventListener(Context context, String screenTag) {
		this.context = context;
		this.screenTag = screenTag;
	}
	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage: // 普通消息
		{
			LogUtils.i("---收到普通消息 /新消息通知事件/"+this.screenTag);
			EMMessage message = (EMMessage)event.getData();
			// The notifier is told about the message first, except on the chat screen, which decides
			// below whether the message needs a notification.
			if(!"Chat".equals(this.screenTag)){
				ChatHelper.getInstance().getNotifier().onNewMessage(message);
			}
			ChatHelper.getInstance().getNotifier().notifyChanged(null);

			if("Main".equals(this.screenTag)){//主界面
				MainActivity.instance.refreshOnUiThread();
			}
			if("MyMessage".equals(this.screenTag)){//我的消息界面
				MessageManagerFragment.instance.clearConversationCache();
			}
			if("Chat".equals(this.screenTag)){//聊天界面
				//当前聊天的 chat conversation id
				String msgUsername = message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom ? message.getTo() : message.getFrom();
				// A match shows the message in the open chat and notifies with it; a message for
				// any other conversation gets the usual new-message notification.
				if(msgUsername.equals(ChatActivity.instance.getChatUsername())){
					ChatActivity.instance.showNewMessage();
					ChatHelper.getInstance().getNotifier().notifyChanged(message);
				}else{
					ChatHelper.getInstance().getNotifier().onNewMessage(message);
				}
			}
		}
		break;
		case EventReadAck: //已读回执消息
		{
			ChatActivity.instance.refreshList();
		}
		break;
		case EventDeliveryAck:  //已送达回执消息
		{
			ChatActivity.instance.refreshList();
		}
		break;
		case EventOfflineMessage: 
		{
			LogUtils.i("---收到新消息：离线消息"+this.screenTag);
			ChatHelper.getInstance().getNotifier().notifyChanged(null);
			if("Main".equals(this.screenTag)){//主界面
			}
			if("MyMessage".equals(this.screenTag)){//我的消息界面
			}
			if("Chat".equals(this.screenTag)){//聊天界面
				ChatActivity.instance.refreshList();
			}
			break;
		}
		case EventConversationListChanged:
		{
			LogUtils.i("---收到新消息：会话列表更新通知"+this.screenTag);
			ChatHelper.getInstance().getNotifier().notifyChanged(null);
			if("Main".equals(this.screenTag)){//主界面
			}
			if("MyMessage".equals(this.screenTag)){//我的消息界面
			}
			break;
		}
		default:
			break;
		}
	}
}
