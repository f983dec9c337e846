/*
 * Hosts the main screen: a fragment ViewPager with a left sliding menu whose MenuFragment holds
 * the unread-message badge. onCreate starts the MyMesssageListener service when it is not running
 * and AppControler allows it, builds the menu and pager, may jump to page 4, and publishes the
 * static instance. For every account type except 3 it also ensures the chat login and creates the
 * message, connection and contact listeners. onResume refreshes the badge and registers those
 * listeners, onPause removes the connection listener, and onStop unregisters the message listener.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.sydedex.ChatLoginManager;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.listener.ContactEventListener;
import com.sydedex.listener.MessageEventListener;
import com.sydedex.utils.ChatLoginUtils;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.adapter.HLSFragmentPagerAdapter;
import com.renvovia.solor.base.AppControler;
import com.renvovia.solor.fragment.MenuFragment;
import com.renvovia.solor.fragment.MessageManagerFragment;
import com.renvovia.solor.service.MyMesssageListener;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ServiceUtils;
import com.renvovia.solor.view.MyViewPager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import android.view.ViewGroup;
import com.renvovia.solor.adapter.HLSPagerAdapter;
import com.renvovia.solor.base.BasePager;

public class MainActivity extends SlidingFragmentActivity implements
		OnClickListener {

	private ConnectionListener connectionListener;
	private ContactEventListener contactListener;

	private MessageEventListener messageListener;

	public SlidingMenu slidingMenu;

	private MyViewPager viewPager;

	private MenuFragment menuFragment;

	public static MainActivity instance = null;

	private Intent intent;

	/**
	 * Reads the unread count, excluding chat rooms, and stores it in the application. A count
	 * above 0 shows the badge with that number and passes the count to setSelectedIndex; 0 or less
	 * hides the badge and passes 0.
	 */
	public void updateUnreadBadge() {

		int countMsg = ChatLoginUtils.getUnreadCountExceptChatRooms();

		RenvoViaApplication.setUnreadCount(countMsg);

		if (countMsg > 0) {
			LogUtils.i("刷新未读消息数共:" + countMsg + "条");
			menuFragment.setSelectedIndex(countMsg);
			menuFragment.badgeText.setText("" + countMsg);
			menuFragment.badgeText.setVisibility(TextView.VISIBLE);
		} else {
			menuFragment.badgeText.setVisibility(TextView.INVISIBLE);
			menuFragment.setSelectedIndex(0);
		}
	}

	/**
	 * Switches pages without animation and closes the sliding menu if it is open, so choosing a
	 * menu entry reveals the new page.
	 */
	public void setPage(int index) {
		viewPager.setCurrentItem(index, false);

		if (slidingMenu.isMenuShowing()) {
			slidingMenu.toggle();
		}
	}

	/**
	 * Posts MainRefreshTask to the UI thread so callers on other threads can trigger a refresh.
	 */
	public void refreshOnUiThread() {
		runOnUiThread(new MainRefreshTask(this));
	}

	@Override
	public void onBackPressed() {

		// Back sends the user to the home screen instead of finishing, so this activity stays in
		// the task.
		Intent homeIntent = new Intent();
		homeIntent.setAction(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		homeIntent.addCategory(Intent.CATEGORY_DEFAULT);
		homeIntent.addCategory(Intent.CATEGORY_MONKEY);
		startActivity(homeIntent);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		boolean isStartServiceAll = AppControler.isStartService();

		// 启动后台服务
		if (!ServiceUtils.isServiceRuning(MainActivity.this,
				"com.renvovia.solor.service.MyMesssageListener")) {

			// The service gets the current stamp and token as extras. The intent is built even
			// when the service flag is off, but it is only started when the flag is on.
			intent = new Intent(this, MyMesssageListener.class);
			intent.putExtra("stamp", RenvoViaApplication.getStamp());
			intent.putExtra("token", RenvoViaApplication.getToken());
			if (isStartServiceAll) {
				startService(intent);
			}
		}

		setBehindContentView(R.layout.menu);// 设置左边侧滑菜单

		slidingMenu = getSlidingMenu();
		slidingMenu.setBehindWidthRes(R.dimen.menu_with);// 设置宽度
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menuFragment = new MenuFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu, menuFragment, "MENU").commit();

		viewPager = (MyViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new HLSFragmentPagerAdapter(
				getSupportFragmentManager()));
		// 是否跳转到我的信息
		int index = getIntent().getIntExtra("page", 0);

		// Only page 4 from the "page" extra is honoured; any other value leaves the pager on its
		// first page.
		if (index == 4) {
			setPage(4);
		}
		// Published statically so other code can reach the running main screen.
		instance = this;
		// Account type 3 skips all chat setup, so for that type the listeners stay null; onResume
		// and onStop use the same check before touching them.
		if (RenvoViaApplication.getAccountType() != 3) {// 不是游客登录
			if (!ChatLoginManager.getInstance().isLoggedIn()) {// 判断是否登录了环信
				ChatLoginUtils.login(this);
			} else {
				LogUtils.i("环信已登陆");
			}

			// 注册底层消息选项监听器
			messageListener = new MessageEventListener(MainActivity.this, "Main");

			// 注册connection监听
			ChatLoginUtils.deleteMessagesOlderThan(-3);
			connectionListener = new ConnectionListener(MainActivity.this,
					"Main");

			// 注册底层通讯录监听器
			contactListener = new ContactEventListener(MainActivity.this, "Main");
		}
	}

	@Override
	protected void onResume() {

		super.onResume();

		updateUnreadBadge();

		// Listeners are registered on every resume, after the badge refresh; setAppInited follows
		// registration.
		if (RenvoViaApplication.getAccountType() != 3) {// 不是游客登录
			// 注册底层消息选项监听器
			EMChatManager.getInstance().registerEventListener(messageListener);
			// 注册connection监听
			EMChatManager.getInstance().addConnectionListener(
					connectionListener);
			// 注册底层通讯录监听器
			EMContactManager.getInstance().setContactListener(contactListener);

			// 角标加载完毕
			EMChat.getInstance().setAppInited();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 移除connection监听，onResume时再注册
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The message listener is removed only when MessageManagerFragment.instance is set, so
		// otherwise it stays registered after the screen stops.
		if (RenvoViaApplication.getAccountType() != 3 && MessageManagerFragment.instance != null) {// 不是游客登录
			// 移除底层消息选项监听器
			EMChatManager.getInstance().unregisterEventListener(
					messageListener);
		}
	}

	/**
	 * Adds each page's root view to the container and returns that view as the page key; unlike
	 * LoginActivity's adapter it does not call initData.
	 */
	public static class MyAdapter extends HLSPagerAdapter<BasePager> {

		protected MyAdapter() {
			super(null, null);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			container.addView(items.get(position).getRootView());

			return items.get(position).getRootView();
		}

	}
}
