/*
 * Drives paging. Pull-down restarts at page 1. Load-more advances the page, for example from 3 to
 * 4, only while hasMore is set, and otherwise shows a no-more-data toast.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.view.RefreshListView;

class SolorSearchRefreshListener implements RefreshListView.OnRefreshListener {
	final AddOneSolorActivity activity;

	SolorSearchRefreshListener(AddOneSolorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void pullDownRefresh() {
		activity.page = 1;
		activity.loadSolors();
	}

	@Override
	public void loadMore() {
		if (activity.hasMore) {
			activity.page++;
			activity.loadSolors();
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}
}
