/*
 * Guards the follow toggle with a connectivity check. When a network is connected, it calls
 * toggleFollow on the page's follow views, and that method updates the count at once and sends the
 * request.
 */
package com.renvovia.solor.fragment;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.NetUtils;

class FollowClickListener implements View.OnClickListener {
	final SolorDetailPage owner;

	FollowClickListener(SolorDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LogUtils.i("关注");
		/**
		 * 网络判断
		 */
		// When offline, the follow state and count are left unchanged.
		if (!NetUtils.isNetworkConnected(RenvoViaApplication.getContext())) {
			RenvoViaApplication.showToast("当前网络不可用,"
					+ "请检查网络连接");
		} else {
			// 网络正常,请求网络
			owner.toggleFollow(owner.followIcon, owner.followText);
		}
	}

}
