/*
 * Pull-down handler for the package detail list; each pull reloads the detail through loadDetail.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.view.RefreshListView_1;

/**
 * 下拉重新加载套餐详情
 */
class DetailRefreshListener implements RefreshListView_1.OnRefreshListener {
	final PreviewSetmealActivity activity;

	DetailRefreshListener(PreviewSetmealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void pullDownRefresh() {
		activity.loadDetail();
	}
}
