package com.renvovia.solor.fragment;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.view.RefreshListView.OnRefreshListener;

/**
 * Connects the plan list's pull gestures to the fragment. A pull down reloads the data through
 * initData.
 */
class WeddingPlanRefreshListener implements OnRefreshListener {
	final WeddingPlanManagerFragment fragment;

	WeddingPlanRefreshListener(WeddingPlanManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void loadMore() {
		// Only page 1 is loaded; a pull up shows what the list shows with no listener.
		RenvoViaApplication.showMessage("没有更多数据了");
	}

	@Override
	public void pullDownRefresh() {
		fragment.initData();
	}
}
