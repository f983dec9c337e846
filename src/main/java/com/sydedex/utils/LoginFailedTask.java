/*
 * Logs the error text from a failed chat SDK login; LoginCallback.onError posts it to the UI
 * thread.
 */
package com.sydedex.utils;

import com.renvovia.solor.tool.LogUtils;

class LoginFailedTask implements Runnable {
    final LoginCallback callback;
    private final String error;

    LoginFailedTask(LoginCallback loginCallback, String error)
    {
        super();
        this.callback = loginCallback;
        this.error = error;
    }

    public void run()
    {
		LogUtils.i("登陆聊天失败" + error);
    }
}
