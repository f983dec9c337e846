/*
 * Runs on the UI thread after the chat connection drops and reacts by error code. One code logs
 * out and closes the personnel, chat or planner-data screen, and another shows an other-device
 * login toast. Any other code puts a server or no-network message into the personnel screen's
 * empty text.
 */
package com.sydedex.listener;

import android.app.Activity;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.activity.PersonnelManageActivity;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.NetUtils;

class DisconnectTask implements Runnable {

	DisconnectTask(ConnectionListener connectionListener, int errorCode, String serverErrorText, String noNetworkText) {
		listener = connectionListener;
		this.errorCode = errorCode;
		this.serverErrorText = serverErrorText;
		this.noNetworkText = noNetworkText;
	}

	public void run(){
		if(errorCode==-1023){//用户被移除
			LogUtils.i(listener.screenTag+"环信用户被移除");
			// Logout happens on every screen; only the three named screens also finish their
			// activity.
			RenvoViaApplication.getInstance().logout(null);
			if("PersonnelManage".equals(listener.screenTag)||"Chat".equals(listener.screenTag)||
					"PlannerData".equals(listener.screenTag)){
				((Activity)listener.context).finish();
			}
		}else if(errorCode==-1014){//在其它设备上登录
			LogUtils.i(listener.screenTag+"环信用户在其它设备上登陆");
			RenvoViaApplication.showToast("帐号在其它设备上登陆聊天");
		}else{
			LogUtils.i(listener.screenTag+"环信与服务器断开,");
			if("PersonnelManage".equals(listener.screenTag)){//界面之一
				// Network state is checked when the task runs, not when the disconnect arrived.
				if(NetUtils.isNetworkConnected(listener.context)){
					PersonnelManageActivity.instance.emptyText.setText(serverErrorText);
					LogUtils.i(serverErrorText);
				}else{
					PersonnelManageActivity.instance.emptyText.setText(noNetworkText);
					LogUtils.i(noNetworkText);
				}
			}
		}
	}

	final ConnectionListener listener;
	private final String noNetworkText;
	private final String serverErrorText;
	private final int errorCode;
}
