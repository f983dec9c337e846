/*
 * Lists the members of one plot's friends group, keyed by the PlotSN intent extra, in a swipe-menu
 * list and lets members be removed or invited. initView sets up the views, the swipe menu and the
 * item listeners, then loads page 1 of members. removeAmigo sends a removal, and on an OK reply
 * parserJson reloads the list. requestType records which request was sent last so that parserJson
 * knows how to read the reply. On resume the screen also logs into the chat service if needed and
 * registers a connection listener.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.sydedex.ChatLoginManager;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.utils.ChatLoginUtils;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlotAmigoListFormModel;
import com.renvovia.solor.formmodel.PlotAmigoRemoveWFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.NetUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.PlotAmigoListViewModel;

import java.util.List;

/**
 * 人员管理界面
 */
public class PersonnelManageActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleText;
	private ImageButton backButton;
	public RelativeLayout listContainer;
	private SwipeMenuListView amigoListView;
	private PersonnelAdapter amigoAdapter;
	private Button inviteButton;

	public TextView emptyText;
	private String plotSN;

	/**
	 * The last list parsed from the server. removeAmigo reads AccountSN from it by position, so
	 * positions must match the current adapter.
	 */
	List<PlotAmigoListViewModel.PlotAmigoPartModel> amigos;

	boolean isSelf;// 判断 是否新郎新娘自己查询

	/**
	 * A static reference that initView sets to the most recently initialised screen.
	 */
	public static PersonnelManageActivity instance = null;
	/** Added on resume and removed on pause, so the chat service holds no finished screen. */
	private ConnectionListener connectionListener;

	@Override
	public void initView() {
		setContentView(R.layout.personnel_manage_activity);
		instance = this;
		if (!NetUtils.isNetworkConnected(this)) {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
		}
		titleText = (TextView) findViewById(R.id.layout_title_textview);
		titleText.setText("亲友团");
		backButton = (ImageButton) findViewById(R.id.left_button);
		backButton.setOnClickListener(this);
		plotSN = getIntent().getStringExtra("PlotSN");
		amigoListView = (SwipeMenuListView) findViewById(R.id.personnel__listview);
		listContainer = (RelativeLayout) findViewById(R.id.personnel_listcontainer);
		emptyText = (TextView) listContainer.findViewById(R.id.empty);
		inviteButton = (Button) findViewById(R.id.invitation_management);
		inviteButton.setOnClickListener(this);

		// IsSelf defaults to true. Only when it is false and the intent AccountType is not 4 is
		// the invite button hidden.
		isSelf = getIntent().getBooleanExtra("IsSelf", true);// 是否新郎新娘自己

		if (!isSelf) {// 如果不是新郎新娘自己，所有按钮不显示
			if (getIntent().getIntExtra("AccountType", -1) != 4) {
				inviteButton.setVisibility(View.GONE);
			}
		}

		// creator
		PersonnelSwipeMenuCreator creator = new PersonnelSwipeMenuCreator(this);
		amigoListView.setMenuCreator(creator);
		// listener
		amigoListView.setOnMenuItemClickListener(new PersonnelSwipeMenuListener(
				this));

		amigoListView.setOnItemClickListener(new PersonnelItemClickListener(
				this));

		loadAmigos();
	}

	/**
	 * 删除成员
	 * 
	 * @param index
	 */
	final void removeAmigo(int index) {

		PlotAmigoRemoveWFormModel form = new PlotAmigoRemoveWFormModel();
		// index must be valid for amigos. The list is not changed locally and is reloaded only
		// after an OK reply.
		form.AccountSN = amigos.get(index).AccountSN;
		form.PlotSN = plotSN;
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		requestType = removeRequest;
		netWork(NetWorkType.GET, form);
	}

	private int removeRequest = 2;
	private int exitRequest = 3;
	/**
	 * page stays at 1 in this code, so loadAmigos always requests the first page.
	 */
	private int page = 1;

	public void loadAmigos() {
		requestType = amigoRequest;
		PlotAmigoListFormModel form = new PlotAmigoListFormModel();
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		form.Page = page;
		form.PlotSN = plotSN;
		netWork(NetWorkType.GET, form);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.invitation_management:
			Intent invite = new Intent(this, InviteActivity.class);
			invite.putExtra("PlotSN", plotSN);
			startActivity(invite);
			break;
		default:
			break;

		}
	}

	/**
	 * The request codes 1006, 2 and 3 are distinct, so parserJson's checks never match two kinds
	 * at once.
	 */
	private int requestType;
	private int amigoRequest = 1006;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// Login is attempted on every resume until it succeeds. The ConnectionListener added here
		// is removed in onPause.
		if (!ChatLoginManager.getInstance().isLoggedIn()) {
			LogUtils.i("环信登陆中，请稍后...");
			ChatLoginUtils.login(this);
		} else {
			LogUtils.i("环信已登陆");
		}

		// Created fresh on each resume so that onPause removes the same instance that was added.
		connectionListener = new ConnectionListener(this, "PersonnelManage");
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		EMChat.getInstance().setAppInited();
	}

	@Override
	public void parserJson(String jsonStr) {
		LogUtils.i("============="+jsonStr);
		// Empty or null bodies are ignored without a toast.
		if (!StringUtils.isEmpty(jsonStr)) {
			if (requestType == amigoRequest) {
				PlotAmigoListViewModel amigoListViewModel = ParserJsonUtils
						.parserJson(jsonStr, PlotAmigoListViewModel.class, this);
				if (amigoListViewModel != null) {
					amigos = amigoListViewModel.Amigos;
					// A fresh adapter is set on every successful load, replacing the previous
					// list.
					amigoAdapter = new PersonnelAdapter(this, amigos, this);
					amigoListView.setAdapter(amigoAdapter);
				}
			}

			if (requestType == removeRequest || requestType == exitRequest) {
				JsonMsg msg = ParserJsonUtils.parserJson(jsonStr);
				// Codes are compared ignoring case; codes other than OK and ERROR produce no
				// message.
				if (msg != null && msg.Code.equalsIgnoreCase("OK")) {
					if (requestType == removeRequest) {
						RenvoViaApplication.showToast("删除成功");
						loadAmigos();
					}

				} else if (msg != null && msg.Code.equalsIgnoreCase("ERROR")) {
					RenvoViaApplication.showToast(msg.Message);
				}
			}

		}

	}

}
