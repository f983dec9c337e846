/*
 * Shows a paged list of the user's broadcasts. Each row can be tapped, or swiped open to a menu,
 * through the listener classes attached in initListeners. The flow is initView, then
 * initListeners, then loadNotifies, and the server's reply comes back through parserJson. The
 * field requestType records which request went out last; parserJson uses it to send the reply to
 * handleListResponse or handleDeleteResponse. Deleting a row removes it from the list at once,
 * before the server has answered.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.MsgNotifyItemFormModel;
import com.renvovia.solor.formmodel.MsgNotifyListFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.SwepRefreshListView;
import com.renvovia.solor.viewmodel.MsgNotifyListViewModel;

import java.util.List;

public class MyBroadcastActivity extends BaseActivity implements View.OnClickListener {

	private SwepRefreshListView listView;
	private ImageView backButton;
	private TextView titleView;
	/**
	 * Backing list of the adapter, set only by handleListResponse. It stays null until the first
	 * list reply has been parsed, so editNotify and delete need a loaded list and a valid index.
	 */
	List<MsgNotifyListViewModel.MsgNotifyPartModel> notifies;
	private MsgNotifyListViewModel notifyListModel;
	private BroadcastListAdapter adapter;
	int page = 1;
	boolean hasMore = true;
	/**
	 * listRequestType and deleteRequestType are the two values requestType can hold, 0 and 1.
	 */
	private int listRequestType = 0;
	private int deleteRequestType = 1;
	/**
	 * Holds the kind of the last request sent. Each sender sets it before calling netWork, so a
	 * reply is always read as belonging to the most recent request.
	 */
	private int requestType=listRequestType;

	/**
	 * 用于初始化视图
	 */
	@Override
	public void initView() {
		this.setContentView(R.layout.activity_my_broadcast);
		listView=(SwepRefreshListView)findViewById(R.id.my_broadcast_pull_refresh_listview);
		backButton=(ImageView)findViewById(R.id.back);
		titleView=(TextView)findViewById(R.id.title);
		initListeners();
	}

	/**
	 * 用于初始化事件
	 */
	private void initListeners() {
		titleView.setText("广播");
		backButton.setOnClickListener(this);
		
		listView.setOnRefreshListener(new BroadcastRefreshListener(this));
		listView.setOnItemClickListener(new BroadcastItemClickListener(this));
		BroadcastSwipeMenuCreator creator=new BroadcastSwipeMenuCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new BroadcastSwipeItemListener(this));
		
		// The first page is requested as soon as the listeners are attached, so the screen fills
		// without any user action.
		loadNotifies();
	}

	/**
	 * Opens the publish screen for the row at position, passing its NotifySN and NotifyType as
	 * extras. position must be a valid index into notifies.
	 */
	void editNotify(int position) {

		Intent intent = new Intent(MyBroadcastActivity.this,
				PublishBroadcastActivity.class);
		intent.putExtra("NotifySN", notifies.get(position).NotifySN);
		intent.putExtra("NotifyType", notifies.get(position).NotifyType);
		startActivity(intent);

	}

	/**
	 * 加载广播列表
	 */
	final void loadNotifies() {
		// Reset to the list type before sending, so the reply is handed to handleListResponse even
		// if a delete was the previous request.
		requestType=listRequestType;
		MsgNotifyListFormModel model = new MsgNotifyListFormModel();
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		model.setPage(page);
		netWork(NetWorkType.GET, model);
	}

	/**
	 * 处理删除响应
	 */
	public void handleDeleteResponse(String json) {
		JsonMsg resultInfo = ParserJsonUtils.parserJson(json);
		if (resultInfo != null) {
			// Only a code of "OK", in any letter case, shows a toast. Any other code, or a reply
			// that does not parse, is ignored, and the row is already gone from the list either
			// way.
			if ("OK".equalsIgnoreCase(resultInfo.Code)) {
				RenvoViaApplication.showToast("删除成功");
			}
		}
	}

	/**
	 * 处理列表响应
	 */
	public void handleListResponse(String json) {
		notifyListModel = ParserJsonUtils.parserJson(json,
				MsgNotifyListViewModel.class, this);

		if (notifyListModel != null && notifyListModel.getNotifies() != null) {
			// Fewer than 20 items marks the last page. For example, 20 items keep hasMore true,
			// while 7 items or 0 items set it false.
			if (notifyListModel.getNotifies().size() < 20
					|| notifyListModel.getNotifies().size() == 0) {
				hasMore = false;
			} else {
				hasMore = true;
			}

			// When an adapter already exists and page is not 1, the new items are appended.
			// Otherwise the list is replaced and a fresh adapter is built, which also covers the
			// very first reply.
			if (adapter != null && page != 1) {
				notifies.addAll(notifyListModel.getNotifies());
				adapter.notifyDataSetChanged();
			} else {
				notifies = notifyListModel.getNotifies();
				adapter = new BroadcastListAdapter(this, notifies,
						this);
				listView.setAdapter(adapter);
			}
		}
	}
	
	/**
	 * 删除广播
	 */
	public void delete(int position) {
		MsgNotifyItemFormModel model = new MsgNotifyItemFormModel();
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		model.NotifySN = notifies.get(position).NotifySN;
		// Set before netWork so that the server's answer is routed to handleDeleteResponse.
		requestType=deleteRequestType;
		netWork(NetWorkType.POST, model);
		// The row is removed locally right away, without waiting for the reply, and it is not
		// restored if the server rejects the delete.
		notifies.remove(position);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 回调方法：点击所触发的监听器
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.onBackPressed();
			break;

		default:
			break;
		}
	}

	/**
	 * Activity生命周期：创建时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Activity生命周期：销毁时调用
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Activity生命周期：暂停时调用
	 */
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * Activity生命周期：恢复时调用
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	/**
	 * 解析响应内容
	 */
	@Override
	public void parserJson(String json) {
		LogUtils.i("=======parserJson=========" + json);
		if (!StringUtils.isEmpty(json)) {
			//分类处理
			switch (requestType) {
				// Case values 0 and 1 must stay equal to listRequestType and deleteRequestType.
				case 0:  // 对广播列表Json进行解析
					handleListResponse(json);
					break;
				case 1:  // 对删除响应Json进行解析
					handleDeleteResponse(json);
					break;
				default:
					break;
			}
		}
	}

}
