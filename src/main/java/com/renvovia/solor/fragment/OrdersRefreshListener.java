/*
 * Pull-down reloads the order list through initData; loading more only shows a no-more-data toast.
 */
package com.renvovia.solor.fragment;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.view.RefreshListView.OnRefreshListener;

class OrdersRefreshListener implements OnRefreshListener {
	final OrdersManagerFragment fragment;

	OrdersRefreshListener(OrdersManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void loadMore() {
		RenvoViaApplication.showToast("没有更多数据了");
	}

	@Override
	public void pullDownRefresh() {
		fragment.initData();
	}
}
