/*
 * A Runnable that logs, then refreshes the main activity's unread badge on whichever thread runs
 * it.
 */
package com.renvovia.solor.activity;

import com.renvovia.solor.tool.LogUtils;

class MainRefreshTask implements Runnable {
    final MainActivity mainActivity;

    MainRefreshTask(MainActivity activity)
    {
        super();
        mainActivity = activity;
    }

    @Override
    public void run()
    {
        LogUtils.i("转到UI线程-刷新未读数据");
        mainActivity.updateUnreadBadge();
    }
}
