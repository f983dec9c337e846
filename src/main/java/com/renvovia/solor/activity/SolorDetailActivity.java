package com.renvovia.solor.activity;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.callback.NetWorkCallback;
import com.renvovia.solor.fragment.SolorDetailFragment2;

/**
 * 婚礼人主页：显示 SolorDetailFragment2，查看的婚礼人由 accountSN 传入
 */
public class SolorDetailActivity extends BaseActivity implements NetWorkCallback {

	private SolorDetailFragment2 solorView;

	@Override
	public void initView() {
		solorView = new SolorDetailFragment2(this, this);
		setContentView(solorView.createView());
		solorView.loadAccount();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 编辑资料回来后重新加载
		solorView.refreshIfEdited();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * SolorDetailFragment2 的请求经由本页面发出，返回结果回到 parserJson
	 */
	@Override
	public void onResult(NetWorkType type, BaseFormModel form) {
		netWork(type, form);
	}

	@Override
	public void parserJson(String json) {
		solorView.handleResponse(json);
	}
}
