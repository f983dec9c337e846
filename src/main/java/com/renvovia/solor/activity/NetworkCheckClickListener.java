/*
 * Puts a connectivity check in front of the follow action. With no network it only shows a toast;
 * otherwise it passes the activity's follow icon and text to onFollowClick.
 */
package com.renvovia.solor.activity;

import android.view.View;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.tool.NetUtils;

class NetworkCheckClickListener implements View.OnClickListener {
    final PlannerDataActivity activity;

    NetworkCheckClickListener(PlannerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
        } else {
            activity.onFollowClick(activity.followIcon, activity.followText);
        }
    }
}
