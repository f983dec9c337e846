/*
 * Runs on the UI thread after post-login loading in LoginCallback throws, and only logs that
 * loading chats failed.
 */
package com.sydedex.utils;

import com.renvovia.solor.tool.LogUtils;

class LoadChatsFailedTask implements Runnable {
    final LoginCallback callback;

    LoadChatsFailedTask(LoginCallback loginCallback)
    {
        super();
        this.callback = loginCallback;
    }

    public void run()
    {
		LogUtils.i("加载聊天失败");

    }
}
