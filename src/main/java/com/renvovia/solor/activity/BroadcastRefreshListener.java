/*
 * Turns the list's pull-down and load-more gestures into paged loads on the broadcast activity by
 * setting its shared page and hasMore fields before calling loadNotifies.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.view.SwepRefreshListView;

class BroadcastRefreshListener implements SwepRefreshListView.OnRefreshListener{

	final MyBroadcastActivity activity;

	BroadcastRefreshListener(MyBroadcastActivity activity){
		this.activity = activity;
	}
	@Override
	public void loadMore() {
		if (activity.hasMore) {
			activity.page++;
			activity.loadNotifies();
		} else {
			RenvoViaApplication.showToast("没有更多数据了");

		}

	}

	@Override
	public void pullDownRefresh() {
		// Refresh starts again at page 1 and turns paging back on.
		activity.page = 1;
		activity.hasMore = true;
		activity.loadNotifies();
	}

}
