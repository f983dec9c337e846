/*
 * Shows the user's friends in a list and narrows it by a keyword matched against each friend's
 * alias. initView inflates the screen and requests the first page of friends. parserJson then
 * keeps the reply as allAmigos, copies it into filteredAmigos and binds an adapter to that copy.
 * filterAmigos later rewrites the same copy and tells the adapter to redraw. onResume reconfigures
 * the shared title bar and hooks its search button to this screen.
 */
package com.renvovia.solor.activity;

import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.AmigoAmigoListFormModel;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel.AmigoAmigoDetailPartModel;
import com.renvovia.solor.tool.HLSAPI;
import com.renvovia.solor.tool.JavaBeanToURLUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchActivity  extends BaseActivity{

	/**
	 * Created only once a non-empty friend list arrives, in the same step that sets allAmigos, so
	 * filterAmigos never reaches it while it is unset.
	 */
	private FriendSearchAdapter adapter;
	/**
	 * 接口返回数据
	 */
	private List<AmigoAmigoDetailPartModel> allAmigos;
	/**
	 * 被通讯录过滤后的数据
	 */
	private List<AmigoAmigoDetailPartModel> filteredAmigos = new ArrayList<AmigoAmigoDetailPartModel>();
	private ListView listView;
	EditText searchInput;
	
	/**
	 * Rebuilds filteredAmigos in place. The adapter holds this exact list, so replacing it would
	 * leave the adapter showing stale data. An empty keyword restores every friend. Before a
	 * friend list has arrived there is nothing to filter.
	 */
	final void filterAmigos(String keyword){
		if(null==allAmigos){
			return;
		}
		if(null!=filteredAmigos && filteredAmigos.size()>0){
			filteredAmigos.clear();
		}
		
		if(StringUtils.isEmpty(keyword)){
			for(int i=0;i<allAmigos.size();i++){
				filteredAmigos.add(allAmigos.get(i));
			}
		}else{
			filteredAmigos.removeAll(allAmigos);
			AmigoAmigoDetailPartModel model;
			for (int i = 0; i < allAmigos.size(); i++) {
				model = allAmigos.get(i);
				// Matching uses indexOf, so it is a case-sensitive substring search. With aliases
				// Lily, Anna and Li Ming, the keyword "Li" keeps Lily and Li Ming, while "li"
				// keeps none.
				if (model.AliasName.indexOf(keyword)!=-1) {
					filteredAmigos.add(model);
				}
			}
		}
		adapter.notifyDataSetChanged();

	}
	
	private void loadFriends(){
		AmigoAmigoListFormModel httpFormModel = new AmigoAmigoListFormModel();
		httpFormModel.setStamp(RenvoViaApplication.getStamp());
		httpFormModel.setToken(RenvoViaApplication.getToken());
		// Only page 1 is requested, so the list holds just the friends that page returns.
		httpFormModel.setPage(1);
		JavaBeanToURLUtils.getParamToString(httpFormModel);
		netWork(NetWorkType.GET, httpFormModel);
	}
	
	/**
	 * 
	 * 搜索按钮
	 * 
	 */
	private void registerListener(){
				// TitleBar is a single shared instance, so each resume rebinds its search button
				// to this activity.
				TitleBar.getInstance().setListener(new SearchButtonClickListener(FriendSearchActivity.this));	
	}
	

	@Override
	public void initView() {
		setContentView(R.layout.activity_search_addressbook);
		listView = (ListView)findViewById(R.id.friendsearch_listview);
		//输入框
		searchInput = (EditText)findViewById(R.id.tv);
		loadFriends();
	}
	//==================百度新增===============//
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// The title bar is configured in onResume rather than initView so it is set back for this
		// screen whenever the screen returns to the front.
		TitleBar.getInstance().configure("", HLSAPI.TITLEFOURTH, activity);
		TitleBar.getInstance().setLeftImage(R.drawable.maintitle_left_btn);
		TitleBar.getInstance().setRightImage(R.drawable.maintitle_search_icon);
		TitleBar.getInstance().setTargetClass(FriendSearchActivity.class);
		registerListener();
	}
	

	@SuppressWarnings("unchecked")
	@Override
	public void parserJson(String json) {
		if(!StringUtils.isEmpty(json)){
			AmigoAmigoListViewModel model = ParserJsonUtils.parserJson(json, AmigoAmigoListViewModel.class, context);
			// A null or empty friend list leaves the adapter unset, the list view blank and the
			// search without effect.
			if(null!=model && null!=model.getAmigos() && model.getAmigos().size()>0){
					//数据源
					this.allAmigos = model.getAmigos();
					//显示在界面上的过滤后的数据源
					this.filteredAmigos = new ArrayList<AmigoAmigoDetailPartModel>();
					for (int i = 0; i < allAmigos.size(); i++) {
						this.filteredAmigos.add(allAmigos.get(i));
					}
					adapter = new FriendSearchAdapter(FriendSearchActivity.this, filteredAmigos, context);
					listView.setAdapter(adapter);
			}
		}
	}

}
