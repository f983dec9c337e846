/*
 * Lists the current account's standard packages and opens WeddingSetmealActivity to add one.
 * initData draws a cached copy when one exists and posts a StandardPackageFormModel. parserJson
 * parses JSON into StandardPackageZViewModel, caches it under a per-account key and hands its
 * standardPackageInfoViewModel to a new WeddingSetmealAdapter. onResume and pull-down refresh both
 * rerun initData, and the left and add header buttons go through onClick.
 */
package com.renvovia.solor.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.MainActivity;
import com.renvovia.solor.activity.WeddingSetmealActivity;
import com.renvovia.solor.adapter.WeddingSetmealAdapter;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.StandardPackageFormModel;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.view.RefreshListView_1;
import com.renvovia.solor.viewmodel.StandardPackageZViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚礼套餐管理
 *
 */
public class WeddingSetmealManagerFragement extends BaseFragment implements OnClickListener {
	private RefreshListView_1 refreshListView;
	private Button addButton;

	@Override
	public void initData() {
		{
			CommonUtil.showLoadDialog(context, pd, "提示", "正在加载，请稍后...");
			
			// Only a null cache is skipped here; an empty string still reaches parserJson, whose
			// isEmpty check skips the parse.
			String cacheString = getCacheString("StandardPackageZViewModel" + RenvoViaApplication.getAccountSN(), null);
			if (cacheString != null) {
				parserJson(cacheString);
			}
			
			// This model reports getallstandardpackag through getKey. The account SN, stamp and
			// token are read each time initData runs.
			StandardPackageFormModel model = new StandardPackageFormModel();
			model.AccountSN = RenvoViaApplication.getAccountSN();
			model.Stamp = RenvoViaApplication.getStamp();
			model.Token = RenvoViaApplication.getToken();
			netWork(NetWorkType.POST, model);

			List<String> dd = new ArrayList<String>();
			dd.add("hdfjajl");
			dd.add("hdfjajl");
			dd.add("hdfjajl");
			dd.add("hdfjajl");
			dd.add("hdfjajl");
		}

	}

	@Override
	public View initView() {
		this.view = View.inflate(context, R.layout.fragment_weddingsetmeal, null);

		refreshListView = (RefreshListView_1) view.findViewById(R.id.setmeal_listview);
		TextView tv_title = (TextView) view.findViewById(R.id.header_main_text);
		// The add button in the shared header layout is made visible and labeled here, and onClick
		// matches it by its id.
		addButton = (Button) view.findViewById(R.id.header_main_right_addmen);
		addButton.setVisibility(View.VISIBLE);
		addButton.setText("新增");
		ImageButton bt_left = (ImageButton) view.findViewById(R.id.header_main_left_imgbt);
		bt_left.setOnClickListener(this);
		addButton.setOnClickListener(this);
		tv_title.setText("婚礼套餐管理");
		refreshListView.setOnRefreshListener(new RefreshListView_1.OnRefreshListener() {

			@Override
			public void pullDownRefresh() {
				initData();
			}

			public void onLoadingMore() {

			}
		});
		return this.view;
	}

	@Override
	public void onClick(View v) {
		// The left button casts context to MainActivity to toggle its sliding menu, so this
		// fragment needs that host. The add button opens WeddingSetmealActivity with the int extra
		// pageType set to 2.
		switch (v.getId()) {
		case R.id.header_main_left_imgbt:
			((MainActivity) context).slidingMenu.toggle();
			break;

		case R.id.header_main_right_addmen:
			Intent intent = new Intent(context, WeddingSetmealActivity.class);
			intent.putExtra("pageType", 2);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reruns initData on each resume, so the list updates when WeddingSetmealActivity returns
		// here.
		initData();
	}

	@Override
	public void parserJson(String json) {
		LogUtils.i("=====json======" + json);
		// Empty JSON is not parsed, and a null parse result leaves the current adapter in place.
		// In both cases the dialog is still dismissed.
		if (!StringUtils.isEmpty(json)) {
			StandardPackageZViewModel weddingSetmealModel  = ParserJsonUtils.parserJson(json,StandardPackageZViewModel.class, context);
			if(weddingSetmealModel!=null){
				//缓存
				saveCache("StandardPackageZViewModel" + RenvoViaApplication.getAccountSN(), json);
				// Each successful parse installs a new adapter over the old one. The JSON was
				// cached just before, under the key that initData reads.
				refreshListView.setAdapter(new WeddingSetmealAdapter(weddingSetmealModel.standardPackageInfoViewModel, context));
			}
			
		}

		CommonUtil.dismissLoadDialog(pd);
	}

}
