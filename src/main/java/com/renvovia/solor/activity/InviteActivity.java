/*
 * Lets the user pick friends and invite them to the plan named by the PlotSN extra. initView
 * requests the first page of friends. One parserJson receives every reply, so requestType records
 * which request is pending and routes the reply to handleAmigoList or handleInviteResult.
 * handleAmigoList copies the friends into filteredAmigos, binds InviteAdapter to that copy and
 * starts watching the search box. sendInvites gathers the checked friends, adds them to the chat
 * session, then posts their serials; a reply of OK closes the screen.
 */
package com.renvovia.solor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AmigoAmigoListFormModel;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel.AmigoAmigoDetailPartModel;
import com.renvovia.solor.formmodel.PlanAmigoInviteWFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.JavaBeanToJson;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.ClearEditText;
import com.renvovia.solor.view.RefreshListView;
import com.sydedex.utils.ChatLoginUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity implements View.OnClickListener{

	private ImageView backButton;
	private TextView titleText;
	private RefreshListView listView;
	private InviteAdapter adapter;
	/**
	 * 过滤之后的数据源
	 */
	private List<AmigoAmigoDetailPartModel>  filteredAmigos;
	/**
	 * 总的数据源
	 */
	List<AmigoAmigoDetailPartModel> allAmigos;
	private ClearEditText searchEdit;
	private Button sendButton;
	
	/**
	 * Plan serial from the launching intent, sent as PlanSN with each invite.
	 */
	private String plotSN;
	
	/**
	 * checkedFlags is indexed in step with allAmigos, so a pick stays with its friend whatever the
	 * search shows. Each position marks whether that friend is selected.
	 */
	boolean[] checkedFlags;
	/**
	 * Count of checked friends; sendInvites refuses to send while it is zero.
	 */
	int selectedCount=0;
	
	private List<Integer> selectedAccountSNs;
	
	//分页
	private int totalPages=0;
	/**
	 * Set just before each request and read when its reply reaches parserJson, so a reply is
	 * always read as the type of the latest request. Any value other than 0 or 1 makes parserJson
	 * ignore the reply.
	 */
	private int requestType=0;//0--好友列表；1--发起邀请
	
	
	//邀请好友的时候是否显示 没有分页 显示全部好友
	private int currentPage=1;
	private boolean hasMore=true;

	  private void requestAmigoPage(int page) {
	        AmigoAmigoListFormModel amigoFormModel = new AmigoAmigoListFormModel();
	        amigoFormModel.setStamp(RenvoViaApplication.getStamp());
	        amigoFormModel.setToken(RenvoViaApplication.getToken());
	        amigoFormModel.setPage(page);
	        requestType=0;
	        netWork(NetWorkType.GET, amigoFormModel);

	  }
	  
	  
	  
	
	  //adapter接口实现
		final void filterAmigos(String keyword){
			// Needs allAmigos, filteredAmigos and adapter, which handleAmigoList sets together
			// before it registers the search watcher.
			filteredAmigos.clear();
			
			if(StringUtils.isEmpty(keyword)){
				for(int i=0;i<allAmigos.size();i++){
					filteredAmigos.add(allAmigos.get(i));
				}
			}else{
				filteredAmigos.removeAll(allAmigos);
				AmigoAmigoDetailPartModel model;
				for (int i = 0; i < allAmigos.size(); i++) {
					model = allAmigos.get(i);
						// Case-sensitive substring match on the alias: the keyword "An" keeps Anna
						// and Ann but not anna.
						if (model.AliasName.indexOf(keyword)!=-1) {
								filteredAmigos.add(model);
						}
				}
			}
			adapter.notifyDataSetChanged();
		}

	public void sendInvites(){
			// With nothing picked, only a prompt toast is shown. Otherwise the picks are gathered,
			// handed to ChatLoginUtils.inviteContacts for the chat session, and then posted to the
			// server.
			if(selectedCount>0){
					// selectedAccountSNs is built afresh on each send, so a send again after a failed
					// one sends the current picks once.
					collectSelectedAccounts();
					//加入会话
					ChatLoginUtils.inviteContacts(InviteActivity.this, selectedAccountSNs);
					// Serials are joined by commas with none trailing, so picks 12, 34 and 56 give
					// "12,34,56".
					String fansSNs="";
					for(int i=0;i<selectedAccountSNs.size();i++){
						if(i!=0){
							fansSNs+=",";
						}
						fansSNs+=selectedAccountSNs.get(i);
					}
					PlanAmigoInviteWFormModel formModel=new PlanAmigoInviteWFormModel();
					formModel.FansSN = fansSNs;
					formModel.PlanSN = plotSN;
					formModel.Stamp = RenvoViaApplication.getStamp();
					formModel.Token = RenvoViaApplication.getToken();
					// The JSON string serves only the log line; netWork receives the form model
					// itself.
					String jsonString = JavaBeanToJson.toJson(formModel);
					requestType=1;
					LogUtils.i("========请选择联系人json==========="+jsonString);
					netWork(NetWorkType.POST, formModel);
			}else{
				RenvoViaApplication.showToast("请选择联系人");
			}
	}

	public void handleInviteResult(String json){
		LogUtils.i("=====发送请求=========="+json);
		JsonMsg msg = ParserJsonUtils.parserJson(json);
		// OK is compared without regard to case. A null message or any other code shows an error
		// and keeps the screen open, so the same picks can be sent again.
		if (null != msg && "OK".equalsIgnoreCase(msg.Code)) {
				LogUtils.i("====邀请成功=========");
				RenvoViaApplication.showToast("已发送邀请");
				InviteActivity.this.finish();
		}
		else
		{
			LogUtils.i("====出现异常=========");
			RenvoViaApplication.showToast("出现异常");
		}
	}
	
	public void collectSelectedAccounts(){
		selectedAccountSNs=new ArrayList<Integer>();
		// The loop runs over every position of checkedFlags, so the array must not be longer than
		// allAmigos or the lookup below fails.
		for(int i=0;i<checkedFlags.length;i++){
			if(checkedFlags[i]){
				// Position i refers to allAmigos, not to the currently filtered list.
				selectedAccountSNs.add(this.allAmigos.get(i).getAccountSN());
			}
		}
	}
	
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_allairplan_invite);
		plotSN=getIntent().getStringExtra("PlotSN");
		listView=(RefreshListView)findViewById(R.id.activity_allairplan_listView);
		backButton=(ImageView)findViewById(R.id.activity_editweddingplan_backButton);
		backButton.setOnClickListener(this);
		titleText=(TextView)findViewById(R.id.titlebar_txt);
		titleText.setText("邀请好友");
		sendButton=(Button)findViewById(R.id.activity_allairplan_send);
		sendButton.setText("发送邀请");
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setOnClickListener(this);
		
		//去网络请求 好友列表;
		requestAmigoPage(1);
	}

	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_editweddingplan_backButton:
			onBackPressed();
			break;
		case R.id.activity_allairplan_send:
			sendInvites();
			break;
		default:
			break;
		}
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here so the list exists before any send rebuilds it.
		selectedAccountSNs=new ArrayList<Integer>();
	}
	
	
	
	@Override
	public void parserJson(String json) {
		if(!StringUtils.isEmpty(json)){
			if(requestType==0){
				handleAmigoList(json);
			}else if(requestType==1){
				handleInviteResult(json);
			}
		}
	}

	public void handleAmigoList(String json){
		@SuppressWarnings("unchecked")
		AmigoAmigoListViewModel model = ParserJsonUtils.parserJson(json, AmigoAmigoListViewModel.class, InviteActivity.this);
		// A null list changes nothing. An empty list still binds an empty adapter and wires the
		// search box.
		if(null!=model && null!=model.getAmigos()){
			//赋值接口返回的数据
			allAmigos=model.getAmigos();
			// A separate copy for the adapter, so filtering changes what is shown without touching
			// allAmigos.
			filteredAmigos=new ArrayList<AmigoAmigoDetailPartModel>();
			//赋值过滤数据
			for(int i=0;i<allAmigos.size();i++){
				filteredAmigos.add(allAmigos.get(i));
			}
			
			//adapter初始化 
			adapter=new InviteAdapter(InviteActivity.this, filteredAmigos,InviteActivity.this);
			listView.setAdapter(adapter);
			
			//edittext 监听器
			searchEdit=(ClearEditText)findViewById(R.id.filter_edit);
			// The search box is wired only after the list and adapter exist, which filterAmigos
			// relies on.
			searchEdit.addTextChangedListener(new SearchTextWatcher(InviteActivity.this));

		}
	}
	//-----------百度统计开始----------//
		protected void onPause() {
			super.onPause();
			StatService.onPause(this);
		}
		
		protected void onResume() {
			super.onResume();
			StatService.onResume(this);
		}
	
	
}
