/*
 * Lists the signed-in user's fans in pages of up to 20. loadPage sends a GET and parserJson either
 * builds the adapter or adds to it. openAmigoDetail opens a detail screen chosen by the fan's
 * account type. Page 1 is requested both when the listeners are set up and on every resume.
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
import com.renvovia.solor.formmodel.AmigoFansListFormModel;
import com.renvovia.solor.formmodel.AmigoAmigoListViewModel;
import com.renvovia.solor.tool.JavaBeanToURLUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.RefreshListView;

import java.util.List;

public class MyFansActivity extends BaseActivity implements View.OnClickListener {

	private RefreshListView listView;
	private ImageView backButton;
	private Intent intent;
	private TextView titleView;
	/**
	 * Backing list of the adapter, assigned only in parserJson. It is null until the first
	 * non-empty reply, so openAmigoDetail needs a loaded list.
	 */
	List<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel> amigos;
	private AmigoAmigoListViewModel listModel;
	private FansListAdapter adapter;
	int page = 1;
	boolean hasMore = true;

	/**
	 * 用于初始化视图
	 */
	@Override
	public void initView() {
		this.setContentView(R.layout.activity_my_fans);
		listView=(RefreshListView)findViewById(R.id.data_pull_refresh_list);
		backButton=(ImageView)findViewById(R.id.back);
		titleView=(TextView)findViewById(R.id.title);
		initListeners();
	}

	/**
	 * 用于初始化事件
	 */
	private void initListeners() {
		titleView.setText("我的粉丝");
		backButton.setOnClickListener(this);
		
		listView.setOnRefreshListener(new FansRefreshListener(this));

		// Requests page 1 here, and onResume requests it again; FansRefreshListener asks for the
		// later pages.
		loadPage(1);
	}
	
	/**
	 * The argument only goes into the request. The field page, which parserJson reads to choose
	 * between appending and replacing, is left unchanged here.
	 */
	final void loadPage(int page){
		AmigoFansListFormModel model = new AmigoFansListFormModel();
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		model.setPage(page);
		JavaBeanToURLUtils.getParamToString(model);
		netWork(NetWorkType.GET, model);
	}

	final void openAmigoDetail(int position){
		// Types 1 to 3 pass the serial as "accountSN". Type 4 passes it as "PlannerSN" together
		// with "AccountType". Any other type does nothing on tap.
		switch (amigos.get(position).getAccountType()) {
		case 1: // 圆龙
			intent = new Intent(MyFansActivity.this,
					MyDataActivity.class);
			intent.putExtra("accountSN",
					amigos.get(position).AccountSN);
			startActivity(intent);
			break;
		case 2: // 方
			intent = new Intent(MyFansActivity.this,
					SolorDetailActivity.class);
			intent.putExtra("accountSN",
					amigos.get(position).AccountSN);
			startActivity(intent);
			break;
		case 3: // 服
			intent = new Intent(MyFansActivity.this,
					ServerDetailActivity.class);
			intent.putExtra("accountSN",
					amigos.get(position).AccountSN);
			startActivity(intent);
			break;
		case 4: // 规
			intent = new Intent(MyFansActivity.this,
					PlannerDataActivity.class);
			intent.putExtra("PlannerSN",
					amigos.get(position).AccountSN);
			intent.putExtra("AccountType",
					amigos.get(position).AccountType);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 回调方法：点击所触发的监听器
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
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
		loadPage(1);
		StatService.onResume(this);
	}
	
	/**
	 * 解析响应内容
	 */
	@Override
	public void parserJson(String json) {
    	if(!StringUtils.isEmpty(json)){
    		listModel = ParserJsonUtils.parserJson(json, AmigoAmigoListViewModel.class, this);
			// A missing, null or empty list returns early. The rows shown and hasMore then stay as
			// they were.
			if (listModel == null || listModel.getAmigos()==null || listModel.getAmigos().size()<=0) {	return; }

			// A page with fewer than 20 entries is treated as the last one. For example, 20
			// entries keep hasMore true and 5 entries set it false.
			if (listModel.getAmigos().size() < 20) {
				hasMore = false;
			} else {
				hasMore = true;
			}
			
			// When page is 1, or no adapter exists yet, the list is replaced and a new adapter is
			// set. Otherwise the entries are appended to the current list.
			if(adapter != null && page != 1){
				amigos.addAll(listModel.getAmigos());
				adapter.notifyDataSetChanged();
			}else {
				amigos = listModel.getAmigos();
				adapter = new FansListAdapter(MyFansActivity.this, amigos,MyFansActivity.this);
				listView.setAdapter(adapter);
			}
		}
	}

}
