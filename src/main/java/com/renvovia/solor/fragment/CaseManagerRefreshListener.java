/*
 * Connects a refresh list's gestures to CaseManagerFragment paging. Pull-down restarts at page 1,
 * and load-more advances the fragment's page counter only while hasMore is set.
 */
package com.renvovia.solor.fragment;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.view.RefreshListView.OnRefreshListener;

class CaseManagerRefreshListener implements OnRefreshListener {

	final CaseManagerFragment fragment;
	
	CaseManagerRefreshListener(CaseManagerFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void pullDownRefresh() {
		fragment.page = 1;
		fragment.loadPage(1);
	}

	@Override
	public void loadMore() {
		if (fragment.hasMore) {
			fragment.page++;
			fragment.loadPage(fragment.page);
		}else{
			RenvoViaApplication.showMessage("没有更多数据了");
		}
	}
}
