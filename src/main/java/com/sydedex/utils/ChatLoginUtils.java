/*
 * Static helpers around the chat SDK session: they save credentials to shared preferences, log in
 * with them, sync contacts, accept requests, invite, register, and read or prune conversations.
 * login and registerAccount read the AccountSN and HXPass values that saveAccount writes, so
 * saveAccount has to run first. The accept, invite and register helpers check preconditions on the
 * caller's thread, then start a new thread that posts results back to the context, which must
 * therefore be an Activity. syncContacts fills the application's contact list, including the
 * item_new_friends entry that recordFriendRequest reads.
 */
package com.sydedex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.easemob.util.HanziToPinyin.Token;
import com.sydedex.ChatHelper;
import com.sydedex.ChatLoginManager;
import com.sydedex.db.FriendRequestStore;
import com.sydedex.db.UserStore;
import com.sydedex.domain.FriendRequest;
import com.sydedex.domain.User;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.NetUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ChatLoginUtils {
	/*
	 * 登录环信
	 */
	public static void login(Context context) {
		if (!NetUtils.isNetworkConnected(context)) {
			RenvoViaApplication.showMessage("当前无网络,请检查网络");

			LogUtils.i("当前无网络,请检查网络");
			return;
		}
		// Both values are null if saveAccount never stored them; LoginCallback receives the
		// outcome of the attempt.
		String userName = SharedPreferencesUtil.getString(context, "AccountSN",
				null);
		String pwd = SharedPreferencesUtil.getString(context, "HXPass", null);
		EMChatManager.getInstance().login(userName, pwd, new LoginCallback(context));
	}

	/*
	 * 保存环信账号密码
	 */
	public static void saveAccount(Context context, String userName, String pwd,
			String aliasName) {
		// Names of four to seven characters are left-padded with zeros to eight, so "12345"
		// becomes "00012345". Shorter, longer, empty or null names are saved unchanged.
		if (!TextUtils.isEmpty(userName)) {
			if (userName.length() == 4) {
				SharedPreferencesUtil.saveString(context, "AccountSN", "0000"
						+ userName);
			} else if (userName.length() == 5) {
				SharedPreferencesUtil.saveString(context, "AccountSN", "000"
						+ userName);
			} else if (userName.length() == 6) {
				SharedPreferencesUtil.saveString(context, "AccountSN", "00"
						+ userName);
			} else if (userName.length() == 7) {
				SharedPreferencesUtil.saveString(context, "AccountSN", "0"
						+ userName);
			} else {
				SharedPreferencesUtil.saveString(context, "AccountSN", userName);
			}
		} else {
			SharedPreferencesUtil.saveString(context, "AccountSN", userName);
		}

		SharedPreferencesUtil.saveString(context, "HXPass", pwd);
		SharedPreferencesUtil.saveString(context, "AliasName", aliasName);
	}

	/*
	 * 同意好友请求
	 */
	public static void acceptFriendRequests(final Context context,
			final List<FriendRequest> requests) {
		// Both the network and the SDK login must be up. Otherwise the requests are left untouched
		// and only a log line records why.
		if (!NetUtils.isNetworkConnected(context)) {

			LogUtils.i("当前网络不可用，请检查网络！");
			return;
		}
		if (!ChatLoginManager.getInstance().isLoggedIn()) {

			LogUtils.i("环信未登陆，无法同意好友请求");
			return;
		}

		LogUtils.i("环信已登陆");
		LogUtils.i("环信:正在同意好友中...");

		final FriendRequestStore dao = new FriendRequestStore(context);
		context.getResources().getString(R.string.Add_a_friend1);
		context.getResources().getString(R.string.Add_a_friend3);
		// 同意好友请求
		final String errorPrefix = context.getResources().getString(R.string.Agree_to_failure);
		new Thread(new AcceptRequestsTask(requests, context, dao, errorPrefix)).start();
	}

	/*
	 * 记录好友请求并通知
	 */
	public static void recordAndNotifyFriendRequest(final FriendRequest request, FriendRequestStore dao) {
		recordFriendRequest(request,dao);
		ChatHelper.getInstance().getNotifier().notifyMessage(null);
	}

	/*
	 * 记录好友请求
	 */
	public static void recordFriendRequest(FriendRequest request,
			FriendRequestStore dao) {
		dao.saveMessage(request);
		
		// syncContacts puts the item_new_friends entry into the contact list. Without it this
		// lookup yields null and the next line throws.
		User user = RenvoViaApplication.getInstance().getContactList()
				.get("item_new_friends");
		// The unread count is raised only from zero to one; a count that is already nonzero is
		// left as it is.
		if (user.getUnreadMsgCount() == 0)
			user.setUnreadMsgCount(user.getUnreadMsgCount() + 1);
	}

	/*
	 * 邀请好友
	 */
	public static void inviteContacts(final Context context, final List<Integer> invitees) {
		// The same preconditions as acceptFriendRequests apply. InviteContactsTask then sends each
		// invitee id as its string form.
		if (!NetUtils.isNetworkConnected(context)) {

			LogUtils.i( "当前网络不可用，请检查网络！");
			return;
		}
		if (!ChatLoginManager.getInstance().isLoggedIn()) {

			LogUtils.i("环信未登陆，无法邀请");
			return;
		}

		LogUtils.i("环信已登陆");
		// 邀请
		context.getResources().getString(R.string.my_server_number_is_empty);
		new Thread(new InviteContactsTask(invitees, context)).start();

	}

	/*
	 * 获取除聊天室外的未读消息数
	 */
	public static int getUnreadCountExceptChatRooms() {
		// Chat-room unread counts are subtracted from the SDK total: 10 unread overall with 3 in
		// chat rooms gives 7.
		int unreadChatCount = EMChatManager.getInstance().getUnreadMsgsCount();
		int unreadChatRoomCount = 0;
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversationType.ChatRoom) {
				unreadChatRoomCount += conversation.getUnreadMsgCount();
			}
		}

		return unreadChatCount - unreadChatRoomCount;
	}

	/*
	 * 根据环信用户名获取好友信息
	 */
	public static User createUser(String username) {
		// The header groups contacts by initial. item_new_friends gets an empty header and a
		// leading digit gives "#". Otherwise the pinyin initial of the first character is
		// upper-cased, so "张三" gives "Z", and any initial outside a to z falls back to "#". An
		// empty username throws at charAt(0).
		User user = new User();
		user.setUsername(username);

		String headerName;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		if (username.equals("item_new_friends")) {
			user.setHeader("");
		}
		else if (Character.isDigit((headerName.charAt(0)))) {
			user.setHeader("#");
		} else {
			List<Token> tokens = HanziToPinyin.getInstance().get(headerName.substring(0, 1));
			user.setHeader(tokens.get(0).target.substring(0, 1)
					.toUpperCase());
			char initial = user.getHeader().toLowerCase().charAt(0);
			if (initial < 'a' || initial > 'z') {
				user.setHeader("#");
			}
		}
		return user;
	}

	/*
	 * 批量删除记录
	 */
	public static void deleteMessagesOlderThan(int day) {
		// 所有记录
		List<EMConversation> allConversations = new ArrayList<EMConversation>();
		// Only conversations from getConversationsByTime are pruned, so chat rooms and empty
		// conversations are skipped.
		allConversations.addAll(getConversationsByTime());

		for (EMConversation conversation : allConversations) {
			EMMessage[] messages = conversation.getAllMessages().toArray(
					new EMMessage[conversation.getAllMessages().size()]);
			String[] oldMessageIds = new String[messages.length];
			for (int i = 0; i < messages.length; i++) {

				EMMessage msg = conversation.getMessage(i);
				Date date = new Date();
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				// The cutoff is now plus day days, so a past cutoff needs a negative count: with
				// day = -7, messages stamped at or before this moment a week ago are selected.
				cal.add(Calendar.DATE, day);// 按天数偏移当前日期
				date = cal.getTime();
				long time = date.getTime();
				if (msg.getMsgTime() <= time)
					oldMessageIds[i] = msg.getMsgId();
			}
			for (int j = 0; j < oldMessageIds.length; j++)
				conversation.removeMessage(oldMessageIds[j]);

		}
	}

	/**
	 * sort conversations according time stamp of last message
	 */
	public static void sortConversations(
			List<Pair<Long, EMConversation>> conversationList) {
		// Pairs are ordered by their Long key from largest to smallest, so the conversation with
		// the newest last message comes first.
		Collections.sort(conversationList, new ConversationComparator());
	}

	/**
	 * get conversations and sort them by the timestamp of last message
	 */
	public static List<EMConversation> getConversationsByTime() {
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		// Hashtable methods lock on the table itself, so holding its monitor keeps other calls on
		// it out during the scan. Chat rooms and conversations with no messages are skipped, and
		// each kept conversation is keyed by its last message's time.
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				if (conversation.getAllMessages().size() != 0
						&& conversation.getType() != EMConversationType.ChatRoom) {
					sortList.add(new Pair<Long, EMConversation>(conversation
							.getLastMessage().getMsgTime(), conversation));
				}
			}
		}
		// A sort failure is only printed, and the list is returned in whatever order it then
		// holds.
		try {
			sortConversations(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}

	/*
	 * 同步好友列表
	 */
	public static void syncContacts(Context context)
			throws EaseMobException {
		// Each name becomes a User that holds only its username. The map is keyed by that name, so
		// duplicate names collapse into one entry.
		List<String> usernames = EMContactManager.getInstance()
				.getContactUserNames();
		EMLog.d("roster", "contacts size: " + usernames.size());
		Map<String, User> userlist = new HashMap<String, User>();
		for (String username : usernames) {
			User user = new User();
			user.setUsername(username);

			userlist.put(username, user);
		}
		// 添加user"申请与通知"
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		newFriends.setNick(context.getString(R.string.Application_and_notify));

		userlist.put("item_new_friends", newFriends);
		// 存入内存
		RenvoViaApplication.getInstance().setContactList(userlist);
		// 存入SQLite
		new UserStore(context).saveContactList(new ArrayList<User>(userlist
				.values()));

		// 存入db
		List<String> blackList = EMContactManager.getInstance()
				.getBlackListUsernamesFromServer();
		// The contact list is already stored in memory and in SQLite before the blacklist and
		// group fetches, so an EaseMobException from either fetch reaches the caller after that.
		EMContactManager.getInstance().saveBlackList(blackList);

		EMGroupManager.getInstance().getGroupsFromServer();
	}

	public static void registerAccount(final Context context) {
		// All five texts are resolved on the caller's thread. ShowRegisterErrorTask later picks
		// one of them by error code.
		final String successMessage = context.getResources().getString(R.string.Registered_successfully);
		final String errorMsg1001 = context.getResources().getString(R.string.Registration_failed_without_permission);
		final String errorMsg1015 = context.getResources().getString(R.string.Already_exist_with_a_user_name_change_the_user_name);
		final String errorPrefix = context.getResources().getString(R.string.Registration_failed);
		final String errorMsg1021 = context.getResources().getString(R.string.Illegal_user_names);
		new Thread(new RegisterAccountTask(context,successMessage,errorMsg1001,errorMsg1015,errorMsg1021,errorPrefix ))
				.start();
	}

	
}
