/*
 * Builds a SolorDetailPage in initView and returns its view, so initView must run before initData
 * asks the page to load the account. Requests the page raises through onResult go out via this
 * fragment's netWork, and each reply in parserJson is handed back to the page. Every resume calls
 * refreshIfEdited before reporting to StatService.
 */
package com.renvovia.solor.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.callback.NetWorkCallback;

/**
 * Hands view building and reply handling to SolorDetailPage and serves as its network
 * callback.
 */
@SuppressLint("InflateParams")
public class SolorDetailFragment extends BaseFragment implements NetWorkCallback {

	private SolorDetailPage solorView;

	@Override
	public void initData() {
		solorView.loadAccount();
	}

	@Override
	public View initView() {
		solorView =new SolorDetailPage(context, this);
		return solorView.createView();
	}

	@Override
	public void onResume() {
		super.onResume();
		solorView.refreshIfEdited();
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onResult(NetWorkType type, BaseFormModel form) {
		netWork(type, form);
	}

	@Override
	public void parserJson(String json) {
		solorView.handleResponse(json);
	}
}
