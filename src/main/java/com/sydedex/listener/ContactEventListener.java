/*
 * Reacts to chat-server contact events by keeping the application's in-memory contact map, the
 * local user store and the friend-request store in step. Added contacts are saved and merged into
 * the map. Deleted ones are removed from all three, and a UI task then closes any open chat with
 * them. Invitations, agreements and refusals become FriendRequest records handed to ChatLoginUtils
 * for saving and notifying, and agreements and refusals are skipped when a request from that user
 * is already stored.
 */
package com.sydedex.listener;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMContactListener;
import com.sydedex.db.FriendRequestStore;
import com.sydedex.db.UserStore;
import com.sydedex.domain.FriendRequest;
import com.sydedex.domain.RequestStatus;
import com.sydedex.domain.User;
import com.sydedex.utils.ChatLoginUtils;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.tool.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactEventListener implements EMContactListener{

	/**
	 * Must be an Activity when contacts are deleted, because onContactDeleted casts it to post
	 * onto the UI thread.
	 */
	Context context;
	String screenTag;//界面标识
	private UserStore userStore;
	private FriendRequestStore invitationStore;

	public ContactEventListener(Context context,String screenTag) {
		this.context=context;
		this.screenTag = screenTag;
		userStore = new UserStore(context);
		invitationStore = new FriendRequestStore(context);
	}

	@Override
	public void onContactAdded(List<String> usernameList) {
		//保存增加的联系人
		Map<String, User> localUsers = RenvoViaApplication.getInstance().getContactList();
		Map<String, User> toAddUsers = new HashMap<String, User>();
		for(String username:usernameList){
			//	创建用户对象
			User user = ChatLoginUtils.createUser(username);
			// Only users missing from the in-memory map are written to the store, but every listed
			// user is put into the map, replacing any existing entry with a freshly created one.
			if(!localUsers.containsKey(username)){
				userStore.saveContact(user);
			}
			//	将新增加的用户放入map
			toAddUsers.put(username, user);
		}
		localUsers.putAll(toAddUsers);
	}

	@Override
	public void onContactAgreed(String username) {
		LogUtils.i("---同意请求"+this.screenTag);
		List<FriendRequest> requests = invitationStore.getMessagesList();
		for (FriendRequest request : requests) {
			// Any stored request from this user, whatever its status, suppresses the agreement
			// record.
			if (request.getFrom().equals(username)) {
				return;
			}
		}
		FriendRequest request = new FriendRequest();
		request.setFrom(username);
		request.setTime(System.currentTimeMillis());
		LogUtils.i(username+"同意了你的好友请求---");
		request.setStatus(RequestStatus.BEAGREED);		
		ChatLoginUtils.recordAndNotifyFriendRequest(request, invitationStore);
	}

	@Override
	public void onContactDeleted(final List<String> usernameList) {
		// 保存删除的联系人
		Map<String, User> localUsers = RenvoViaApplication.getInstance().getContactList();
		for (String username : usernameList) {
			localUsers.remove(username);
			userStore.deleteContact(username);
			invitationStore.deleteMessage(username);
			LogUtils.i("---您已在"+username+"的好友列表中删除");
		}
		((Activity) context).runOnUiThread(new ContactDeletedTask(this, usernameList));		
	}

	@Override
	public void onContactInvited(String username, String reason) {							
		//保存邀请  
		List<FriendRequest> requests = invitationStore.getMessagesList();
		LogUtils.i("---有人邀请"+this.screenTag);
		for (FriendRequest request : requests) {
			// Only unverified requests (getVerified is null) from the same user trigger a delete,
			// so a pending invitation gives way to the new one; deleteMessage is called with the
			// username.
			if(request.getVerified()==null){
				if(request.getFrom().equals(username)){
					invitationStore.deleteMessage(username);
				}
			}
		}
		//创建添加好友的提示消息对象
		FriendRequest request = new FriendRequest();

		request.setFrom(username);
		request.setTime(System.currentTimeMillis());
		request.setReason(reason);
		LogUtils.i(username+"---请求加你为好友,reason: "+reason);
		request.setStatus(RequestStatus.BEINVITEED);
		ChatLoginUtils.recordAndNotifyFriendRequest(request, invitationStore);//保存通知
		// Receives the requests list read at the start of this method, before the deletion and the
		// new record.
		ChatLoginUtils.acceptFriendRequests(context, requests);
	}

	@Override
	public void onContactRefused(String username) {
		LogUtils.i(username+"拒绝了你的好友请求---");
		List<FriendRequest> requests = invitationStore.getMessagesList();
		// A refusal is recorded only if no request from this user exists yet.
		for (FriendRequest request : requests) {
			if (request.getFrom().equals(username)) {
				return;  			
			}
		}
		FriendRequest request = new FriendRequest();
		request.setFrom(username);
		request.setTime(System.currentTimeMillis());
		request.setStatus(RequestStatus.BEREFUSED);
		ChatLoginUtils.recordAndNotifyFriendRequest(request, invitationStore);
	}

	

}
