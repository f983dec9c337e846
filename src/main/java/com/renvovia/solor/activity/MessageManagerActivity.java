/*
 * Shows the chat conversation list in a swipe list whose header is a list of message categories.
 * initView sets the layout, loads conversations sorted by time, and wires header clicks,
 * swipe-to-delete and conversation clicks. It then calls loadMenuData, which sends a GET request
 * with the stored stamp and token; parserJson fills the header list once the reply parses.
 * onResume clears ConversationAdapter's shared name and image caches, reloads the conversations,
 * ensures the chat login and, for accounts other than type 3, registers listeners that onPause
 * unregisters. The static instance is set in initView and cleared in onDestroy.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.MsgStampListFormModel;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.viewmodel.MsgStampListViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageManagerActivity extends BaseActivity implements OnClickListener {

	public static MessageManagerActivity instance = null;

	Intent intent;

	ConversationAdapter conversationAdapter;

	private ImageButton backButton;

	private MessageTypeAdapter menuAdapter;

	private List<String> menuTitles;

	private MyListView headerList;

	/**
	 * Set by parserJson; it stays null until a reply parses, and the header adapter is only built
	 * when it is non-null.
	 */
	MsgStampListViewModel messageCounts;

	public RelativeLayout headerLayout;

	public TextView titleText;

	private MessageEventListener eventListener;

	// 会话模型列表
	private List<EMConversation> conversations = new ArrayList<EMConversation>();

	private View headerView;

	private SwipeMenuListView swipeListView;

	/**
	 * 加载菜单数据
	 */
	public void loadMenuData() {
		// 菜单选项
		menuTitles = new ArrayList<String>();
		// These two titles, in this order, are the rows of the header category list.
		menuTitles.add("邀请我的");
		menuTitles.add("广播");
		// 加载菜单数据
		MsgStampListFormModel formModel = new MsgStampListFormModel();

		// The request carries the session stamp and token saved in the application at login.
		formModel.Stamp = RenvoViaApplication.getStamp();

		formModel.Token = RenvoViaApplication.getToken();

		netWork(NetWorkType.GET, formModel);
	}

	@Override
	public void initView() {

		setContentView(R.layout.conversation);

		instance = this;	

		// 初始化控件
		// 会话模型(包含在会话列表中)
		conversations.addAll(ChatLoginUtils.getConversationsByTime());
		TextView titleName = (TextView) findViewById(R.id.et_title_textview);
		TextView rightButton = (TextView) findViewById(R.id.btn_right_txt);
		titleName.setText("消息管理");
		rightButton.setText("发起聊天");
		rightButton.setVisibility(View.VISIBLE);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		swipeListView = (SwipeMenuListView) findViewById(R.id.xListView);
		// The header layout is inflated on its own so it can be attached to the swipe list as a
		// header row.
		headerView = View.inflate(context, R.layout.menu_header, null);
		LogUtils.i("会话数conversationList:" + conversations.size());

		// 消息类别列表
		headerList = (MyListView) headerView.findViewById(R.id.list);
		headerLayout = (RelativeLayout) findViewById(R.id.layout);
		titleText = (TextView) findViewById(R.id.title);

		swipeListView = (SwipeMenuListView) findViewById(R.id.xListView);

		headerList.setOnItemClickListener(new MessageTypeItemClickListener(this));

		DeleteMenuCreator creator = new DeleteMenuCreator(this);

		// set creator
		swipeListView.setMenuCreator(creator);

		// listener item click event
		swipeListView.setOnMenuItemClickListener(new ConversationDeleteListener(this));
		swipeListView.setOnItemClickListener(new ConversationClickListener(this));

		conversationAdapter = new ConversationAdapter(context, 1, conversations);

		// 为ListView新增头布局
		swipeListView.addHeaderView(headerView);
		swipeListView.setAdapter(conversationAdapter);

		// Created once and reused, so onResume and onPause register and unregister the same
		// object.
		eventListener = new MessageEventListener(context, "MyMessage");

		loadMenuData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (RenvoViaApplication.getAccountType() != 3) {// 不是游客登录
			// 注销底层消息选项监听器
			EMChatManager.getInstance().unregisterEventListener(eventListener);
		}
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// 刷新适配状态
		ConversationAdapter.userInfo.aliasNames.clear();
		ConversationAdapter.userInfo.imageUrls.clear();

		// 刷新会话列表
		refreshConversations();

		if (!ChatLoginManager.getInstance().isLoggedIn()) {// 判断是否登录了环信
			ChatLoginUtils.login(context);
		} else {
			LogUtils.i("环信已登陆");
		}

		if (RenvoViaApplication.getAccountType() != 3) {// 不是游客登录
			// 注册底层消息选项监听器
			EMChatManager.getInstance().registerEventListener(eventListener);

			// 注册底层通讯录监听器
			EMContactManager.getInstance().setContactListener(new ContactEventListener(context, "MyMessage"));

			// 角标加载完毕
			EMChat.getInstance().setAppInited();
		}
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String json) {
		// A failed parse leaves messageCounts null, so the header list keeps whatever adapter it
		// had, or none.
		messageCounts = ParserJsonUtils.parserJson(json, MsgStampListViewModel.class, context);

		if (messageCounts != null) {
			menuAdapter = new MessageTypeAdapter(this, menuTitles, context);
			// 设置显示消息的条目
			headerList.setAdapter(menuAdapter);
		}
	}

	/**
	 * 更新红色badge提示条数
	 */
	public void updateBadge(int count, TextView badgeText) {

		// Counts above 9 use the second bubble background and counts from 1 to 9 use the first;
		// for example 12 shows "12" on bubble_02 and 3 shows "3" on bubble_01. Zero or a negative
		// count hides the badge.
		if (count > 9) {
			badgeText.setText(count + "");
			badgeText.setBackgroundResource(R.drawable.im_img_bubble_02);
			badgeText.setVisibility(View.VISIBLE);
		} else if (count > 0) {
			badgeText.setText(count + "");
			badgeText.setBackgroundResource(R.drawable.im_img_bubble_01);
			badgeText.setVisibility(View.VISIBLE);
		} else {
			badgeText.setVisibility(View.INVISIBLE);
		}
	}

	private boolean loaded = true;

	/**
	 * 刷新会话列表
	 */
	public void refreshConversations() {

		conversations.clear();
		conversations.addAll(ChatLoginUtils.getConversationsByTime());

		// The null check covers calls made before initView has created the adapter.
		if (conversationAdapter != null) {
			conversationAdapter.notifyDataSetInvalidated();
			LogUtils.i("刷新消息列表界面");
		}
	}
}
