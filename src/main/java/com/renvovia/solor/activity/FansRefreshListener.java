/*
 * Maps pull-down and load-more on the fan list to page loads on the activity, and advances page
 * only while hasMore is set.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.view.RefreshListView;

class FansRefreshListener implements RefreshListView.OnRefreshListener {
	final MyFansActivity activity;

	FansRefreshListener(MyFansActivity activity){
		this.activity = activity;
	}
	@Override
	public void loadMore() {
		if (activity.hasMore) {
			activity.page++;
			activity.loadPage(activity.page);
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}

	}

	@Override
	public void pullDownRefresh() {
		// Unlike load-more, refresh leaves hasMore as it was.
		activity.page = 1;
		activity.loadPage(activity.page);
	}

}
