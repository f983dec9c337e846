/*
 * Pages AllCaseActivity's refresh list. Loading more increments the activity's shared page counter
 * and requests that page, or shows a toast when hasMore is false. Pulling down resets the counter
 * to page 1 and requests it.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.view.RefreshListView;

class AllCaseRefreshListener implements RefreshListView.OnRefreshListener {
	final AllCaseActivity activity;
	AllCaseRefreshListener(AllCaseActivity activity){
	this.activity = activity;
	}
	@Override
	public void loadMore() {
		if (activity.hasMore) {
			activity.page++;
			activity.requestCases(activity.page);
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}

	@Override
	public void pullDownRefresh() {
		activity.page = 1;
		activity.requestCases(1);
	}

}
