/*
 * Creates the chat SDK account from the AccountSN and HXPass values in shared preferences, on the
 * thread that ChatLoginUtils.registerAccount starts. Success posts a ShowMessageTask with the
 * success text. An EaseMobException posts a ShowRegisterErrorTask with every error text. Both go
 * to the UI thread of the context, which must be an Activity.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.NetUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;

class RegisterAccountTask implements Runnable {
    private final Context context;
    private final String successMessage;
    private final String errorMsg1001;
    private final String errorMsg1015;
    private final String errorMsg1021;
    private final String errorPrefix;

    RegisterAccountTask(Context context, String successMessage, String errorMsg1001,
            String errorMsg1015, String errorMsg1021, String errorPrefix)
    {
        super();
        this.context = context;
        this.successMessage = successMessage;
        this.errorMsg1001 = errorMsg1001;
        this.errorMsg1015 = errorMsg1015;
        this.errorMsg1021 = errorMsg1021;
        this.errorPrefix = errorPrefix;
    }

    public void run()
    {
    	try {
			
			// With no network the task returns after a log line and posts nothing to the UI
			// thread.
			if (!NetUtils.isNetworkConnected(context)) {

				LogUtils.i("当前网络不可用，请检查网络！");
				return;
			}else {

			LogUtils.i("环信：注册时用户名"+ SharedPreferencesUtil.getString(context,"AccountSN", null));
			// Both values come from saveAccount and are null if it never ran.
			EMChatManager.getInstance().createAccountOnServer(
					SharedPreferencesUtil.getString(context,"AccountSN", null),
					SharedPreferencesUtil.getString(context,"HXPass", null));
            ((Activity)context).runOnUiThread(new ShowMessageTask(this, successMessage));
			}
        } catch (EaseMobException e) {
            ((Activity)context).runOnUiThread(new ShowRegisterErrorTask(this, e, errorMsg1001, errorMsg1015,
                    errorMsg1021, errorPrefix));
        }
    }
}
