/*
 * Converts pull-down and load-more on the invite list into page loads on the activity, moving page
 * forward only while hasMore is true.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.view.RefreshListView;

class InviteRefreshListener implements RefreshListView.OnRefreshListener{

	final MyInviteActivity activity;

	InviteRefreshListener(MyInviteActivity activity){
		this.activity = activity;
	}
	@Override
	public void loadMore() {
		if (activity.hasMore) {
			activity.page++;
			activity.loadInvites(activity.page);
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}

	}

	@Override
	public void pullDownRefresh() {
		// Refresh resets page to 1 but leaves hasMore as it was.
		activity.page = 1;
		activity.loadInvites(activity.page);
	}

}
