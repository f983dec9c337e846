/*
 * Handles the result of the chat SDK login that ChatLoginUtils.login starts, and posts result
 * tasks to the UI thread of the context, which must be an Activity. On success it copies the saved
 * credentials into the application object, loads groups and conversations, syncs contacts and only
 * then updates the nickname. On error it hands the SDK's message to LoginFailedTask.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;

class LoginCallback implements EMCallBack {
    private final Context context;

    LoginCallback(Context context)
    {
        super();
        this.context = context;
    }

    public void onError(final int code, final String error)
    {
        ((Activity)context).runOnUiThread(new LoginFailedTask(this, error));
    }

    public void onProgress(int progress, String status)
    {
    }

    public void onSuccess()
    {
		RenvoViaApplication.getInstance().setUserName(SharedPreferencesUtil.getString(context,"AccountSN", null));

    	RenvoViaApplication.getInstance().setPassword(SharedPreferencesUtil.getString(context,"HXPass", null));
        // If any loading step throws, the failure task is posted and the method returns, so the
        // nickname is not updated.
        try {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            ChatLoginUtils.syncContacts(context);// 同步好友列表
    		LogUtils.i("环信登陆成功");
    		LogUtils.i("环信用户名:"+SharedPreferencesUtil.getString(context,"AccountSN", null));
            ((Activity)context).runOnUiThread(new LoginSuccessTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            ((Activity)context).runOnUiThread(new LoadChatsFailedTask(this));
            return;
        }

        // The nickname is the saved AliasName trimmed, or empty if none was saved. A false result
        // is only logged.
        if (!EMChatManager.getInstance().updateCurrentUserNick(
                SharedPreferencesUtil.getString(context,"AliasName", "").trim())) {
            Log.e("LoginActivity", "update current user nick fail");
        }
    }
}
