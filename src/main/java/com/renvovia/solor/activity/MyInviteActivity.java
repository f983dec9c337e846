/*
 * Lists the invitations sent to the user and lets each one be handled. handleInvite sends one of
 * the TYPE_ status codes and drops the row at once. parserJson tells a list reply from a handling
 * reply by whether Data is present; a list reply fills or extends the list and a handling reply
 * shows a toast. The list is requested only at setup and by the refresh listener.
 */
package com.renvovia.solor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.MsgHandleWFormModel;
import com.renvovia.solor.formmodel.MsgInviteListFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.RefreshListView;
import com.renvovia.solor.viewmodel.MsgInviteListViewModel;

import java.util.List;

public class MyInviteActivity extends BaseActivity implements View.OnClickListener {

	private RefreshListView listView;
	private ImageView backButton;
	private TextView titleView;
	/**
	 * Backing list of the adapter, null until the first non-empty list reply. handleInvite indexes
	 * into it and removes from it.
	 */
	List<MsgInviteListViewModel.MsgInviteListPartModel> invites;
	private MsgInviteListViewModel inviteModel;
	private InviteListAdapter adapter;
	int page = 1;
	boolean hasMore = true;
	/**
	 * 0 means a list request was sent last and 1 means a handling request; parserJson does not
	 * read it.
	 */
	private int requestType=0;
	/**
	 * Status codes passed to setStatus in handleInvite.
	 */
	static int TYPE_ACCEPT=1;
	static int TYPE_REFUSE=2;
	static int TYPE_IGNORE=3;
	static int TYPE_DELETE=9;
	

	/**
	 * 获取邀请Json
	 */
	final void loadInvites(int page){
		// Only the argument goes into the request; the field page, which decides append or replace
		// in parserJson, is not changed here.
		MsgInviteListFormModel model = new MsgInviteListFormModel();
		model.setPage(page);
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		requestType=0;
		netWork(NetWorkType.GET, model);
	}
	
	/**
	 * 处理邀请
	 * @param position 列表位置
	 * @param statusType 处理状态
	 */
	final void handleInvite(int position,int statusType){
		MsgHandleWFormModel model = new MsgHandleWFormModel();
		model.setStamp(RenvoViaApplication.getStamp());
		// position must index invites. The plot serial is taken from the row before the row is
		// removed below.
		model.setPlotSN(invites.get(position).PlotSN);
		model.setAccountSN(RenvoViaApplication.getAccountSN());
		model.setToken(RenvoViaApplication.getToken());
		model.setStatus(statusType);
		// 1 marks a handling sent; loadInvites resets it to 0. parserJson tells the replies apart
		// by their Data, as a refresh can still be under way.
		requestType=1;
		netWork(NetWorkType.GET, model);
		// Removed without waiting for the server, and it stays removed even when the reply carries
		// an error.
		invites.remove(position);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 用于初始化事件
	 */
	private void initListeners() {
		titleView.setText("邀请我的");
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(new InviteRefreshListener(this));

		loadInvites(1);
	}

	/**
	 * 用于初始化视图
	 */
	@Override
	public void initView() {
		this.setContentView(R.layout.activity_my_invite);
		listView=(RefreshListView)findViewById(R.id.my_invite_refresclist);
		backButton=(ImageView)findViewById(R.id.back);
		titleView=(TextView)findViewById(R.id.title);
		initListeners();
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
    	if(!StringUtils.isEmpty(json)){
    		// Only the list reply carries Data (its Msgs); a handling's reply carries none.
    		if(ParserJsonUtils.parserJson(json).Data != null) //对邀请列表Json进行解析
    		{
    			inviteModel = ParserJsonUtils.parserJson(json,
    					MsgInviteListViewModel.class, this);
    			// A reply whose Data is present but does not decode as a list is dropped.
    			if (inviteModel == null) {	return;}  
    			if ((inviteModel != null)&&(inviteModel.getMsgs()!=null)&& inviteModel.getMsgs().size()>0) 
    			{
    				// Fewer than 20 invitations ends the paging. For example, 20 keeps hasMore
    				// true and 3 sets it false, while an empty list leaves hasMore unchanged.
    				if (inviteModel.getMsgs().size() < 20) {
    					hasMore = false;
    				} else {
    					hasMore = true;
    				}
    				// The first page, or a missing adapter, replaces the list and builds a new
    				// adapter. Later pages are appended to the list the adapter already shows.
    				if(adapter != null && page != 1){
    					invites.addAll(inviteModel.getMsgs());
    					adapter.notifyDataSetChanged();
    				} else {
    					invites = inviteModel.getMsgs();
    					adapter = new InviteListAdapter(MyInviteActivity.this, invites,MyInviteActivity.this);
    					listView.setAdapter(adapter);
    				}
    			}
    		}else   //对邀请响应Json进行解析
    		{
    			JsonMsg resultInfo = ParserJsonUtils.parserJson(json);
    			if (resultInfo != null){
    				// "OK" in any letter case shows a fixed success toast. Any other code shows
    				// the server's Message instead.
    				if ("OK".equalsIgnoreCase(resultInfo.Code)) 
    				{
    					RenvoViaApplication.showToast("成功处理");
    				}else
    				{
    					RenvoViaApplication.showToast(resultInfo.Message);
    				}
    			}
    		}
    		
		}
	}
	
}
