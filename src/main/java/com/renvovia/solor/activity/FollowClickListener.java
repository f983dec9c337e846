/*
 * Handles a tap on the follow control. With no network it shows a toast; otherwise it asks the
 * activity to toggle follow state using its statusIconView and followView.
 */
package com.renvovia.solor.activity;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.NetUtils;

class FollowClickListener implements View.OnClickListener {


	final MyDataActivity activity;

	FollowClickListener(MyDataActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		LogUtils.i("关注");

		if (!NetUtils.isNetworkConnected(RenvoViaApplication.getContext())) {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
		} else {
			activity.toggleFollow(activity.statusIconView, activity.followView);
		}
	}

}
