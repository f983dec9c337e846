/*
 * Shows the message screen, which is a fixed header list of two categories above a swipeable list
 * of chat conversations sorted by time. The header's adapter is built only after BaseFragment's
 * network call returns stamp data to parserJson. The conversation list is read from ChatLoginUtils
 * into a list that is shared with ConversationAdapter. On each resume the screen refetches stamps,
 * clears the adapter's static name and avatar caches, reloads conversations, logs in to chat if
 * needed and, for user types other than 3, registers the message and contact listeners that
 * onDestroy later unregisters. The static instance field exposes the live fragment from initView
 * until onDestroy.
 */
package com.renvovia.solor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.sydedex.ChatLoginManager;
import com.sydedex.adapter.ConversationAdapter;
import com.sydedex.listener.ContactEventListener;
import com.sydedex.listener.MessageEventListener;
import com.sydedex.utils.ChatLoginUtils;
import com.sydedex.widget.MyListView;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.MyAttentionActivity;
import com.renvovia.solor.adapter.MsgStampListAdapter;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.MsgStampListFormModel;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.viewmodel.MsgStampListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息管理界面Fragment
 * 
 */
public class MessageManagerFragment extends BaseFragment implements
		View.OnClickListener {

	private ImageButton menuButton;
	private MyListView headerList;
	Intent pendingIntent;
	public RelativeLayout emptyLayout;
	public TextView emptyText;

	/**
	 * Recreated by each initData call and passed to MsgStampListAdapter in parserJson. Index 0 is
	 * the invitations entry and index 1 is the broadcasts entry.
	 */
	private List<String> categoryTitles;
	private MsgStampListViewModel stampViewModel;
	private MsgStampListAdapter categoryAdapter;
	ConversationAdapter conversationAdapter;

	private SwipeMenuListView swipeListView;// 会话记录
	private View headerView;// 固定headerView

	private MessageEventListener messageListener;// listener 监听会话
	/**
	 * This same list object is handed to ConversationAdapter. reloadConversations therefore
	 * refills it in place rather than replacing it, which keeps the adapter bound to it.
	 */
	private List<EMConversation> conversations = new ArrayList<EMConversation>();
	/**
	 * Set in initView and cleared in onDestroy, so it is null whenever no view of this fragment
	 * exists.
	 */
	public static MessageManagerFragment instance = null;

	/** 清除会话 **/
	public void clearConversationCache() {
		// The name and avatar caches are static on ConversationAdapter, so clearing them affects
		// every adapter instance. The refresh runs through runOnUiThread so that this method can
		// be called from a background thread, while the adapter notify still happens on the main
		// thread.
		ConversationAdapter.userInfo.aliasNames.clear();
		ConversationAdapter.userInfo.imageUrls.clear();
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initData();
				reloadConversations();
			}
		});
	}

	/**
	 * 更新列表
	 * 
	 * @return void
	 */
	public void reloadConversations() {
		// Before initView has created the adapter, only the list is refilled and nothing is
		// redrawn.
		conversations.clear();
		conversations.addAll(ChatLoginUtils.getConversationsByTime());
		if (conversationAdapter != null) {
			conversationAdapter.notifyDataSetInvalidated();
			LogUtils.i("刷新消息列表界面");
		}
	}

	@Override
	public void initData() {
		categoryTitles = new ArrayList<String>();
		categoryTitles.add("邀请我的");
		categoryTitles.add("广播");
		MsgStampListFormModel form = new MsgStampListFormModel();
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		// The response arrives later in parserJson, which needs categoryTitles to be set first.
		netWork(NetWorkType.GET, form);

	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.fragment_main_message_manager,
				null);
		instance = this;
		// This is the first fill of the list. onResume clears it before reloading, so the same
		// conversations are not added twice.
		conversations.addAll(ChatLoginUtils.getConversationsByTime());
		TextView titleView = (TextView) view.findViewById(R.id.txt_tittle);
		TextView tv_msg_next = (TextView) view.findViewById(R.id.tv_msg_next);
		titleView.setText("消息管理");
		tv_msg_next.setText("发起聊天");
		tv_msg_next.setVisibility(View.VISIBLE);
		tv_msg_next.setOnClickListener(this);
		menuButton = (ImageButton) view.findViewById(R.id.btn_head_menu);
		menuButton.setOnClickListener(this);

		swipeListView = (SwipeMenuListView) view.findViewById(R.id.listview);
		// The header is inflated on its own and added to swipeListView, so it scrolls with the
		// conversations. It also takes position 0 in that list's item positions.
		headerView = View.inflate(context,
				R.layout.fragment_main_message_list_header, null);
		LogUtils.i("会话数conversationList:" + conversations.size());
		headerList = (MyListView) headerView.findViewById(R.id.list_header);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.layout_empty);
		emptyText = (TextView) view.findViewById(R.id.empty_text);
		swipeListView = (SwipeMenuListView) view.findViewById(R.id.listview);

		// 广播等，不可滑动删除
		headerList.setOnItemClickListener(new MessageItemClickListener(this));

		swipeListView.setMenuCreator(new SwipeMenuCreatorListener(this));

		// 滑动删除-监听
		swipeListView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(
				this));
		swipeListView.setOnItemClickListener(new ConversationClickListener(this));

		// 会话记录
		conversationAdapter = new ConversationAdapter(context, 1, conversations);
		// The header is added before setAdapter because older Android versions reject
		// addHeaderView once an adapter is set.
		swipeListView.addHeaderView(headerView);
		swipeListView.setAdapter(conversationAdapter);

		// 聊天消息listener
		messageListener = new MessageEventListener(context, "MyMessage");
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_head_menu:
			((MainActivity) context).slidingMenu.toggle();
			break;

		case R.id.tv_msg_next:
			Intent toAttention = new Intent(context, MyAttentionActivity.class);
			toAttention.putExtra("flag", true);
			startActivity(toAttention);
			break;
		}
	}

	/**
	 * 销毁
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 取消注册 环信消息
		if (RenvoViaApplication.getUserType() != 3) {
			EMChatManager.getInstance().unregisterEventListener(messageListener);
		}
		instance = null;
	}

	/**
	 * 暂停
	 */
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);

	}

	/**
	 * 继续
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 取得最新数据
		initData();
		// 更新环信消息
		ConversationAdapter.userInfo.aliasNames.clear();
		ConversationAdapter.userInfo.imageUrls.clear();
		reloadConversations();
		// If chat is logged out, for example after the menu's logout, a login is started here
		// again.
		if (!ChatLoginManager.getInstance().isLoggedIn()) {
			// 人已经退出登录
			ChatLoginUtils.login(context);
		} else {
			LogUtils.i("环信已登陆");
		}
		if (RenvoViaApplication.getUserType() != 3) {
			EMChatManager.getInstance().registerEventListener(messageListener);// 消息
			EMContactManager.getInstance().setContactListener(
					new ContactEventListener(context, "MyMessage"));// 联系人
			// setAppInited is called only after the message and contact listeners have been
			// registered.
			EMChat.getInstance().setAppInited();
		}
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String json) {
		stampViewModel = ParserJsonUtils.parserJson(json,
				MsgStampListViewModel.class, context);
		// If parsing fails, headerList keeps its previous adapter, or none on the first load.
		if (stampViewModel != null) {
			categoryAdapter = new MsgStampListAdapter(categoryTitles, context,
					stampViewModel);
			headerList.setAdapter(categoryAdapter);
		}
	}

}
