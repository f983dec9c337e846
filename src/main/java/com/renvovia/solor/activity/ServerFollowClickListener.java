/*
 * Toggles the follow state for the shown seller through the activity's toggleFollow, passing its
 * follow icon and label views.
 */
package com.renvovia.solor.activity;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.tool.NetUtils;

/**
 * 关注、取消关注点击处理
 */
class ServerFollowClickListener implements View.OnClickListener {
    final ServerDetailActivity activity;
    ServerFollowClickListener(ServerDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Checked first, so a tap while offline only shows a toast and leaves the follow state and
        // its views unchanged.
        if (!NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            return;
        }
        activity.toggleFollow(activity.followIcon, activity.followView);
    }
}
