package com.sydedex.listener;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMConnectionListener;
import com.renvovia.solor.R;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;

/**
 * One listener per screen; screenTag selects which screen-specific UI work runs when the chat
 * connection state changes.
 */
public class ConnectionListener implements EMConnectionListener {
	/**  上下文   */
	Context context;
	String screenTag;//界面标识

	/**
	 * context must be an Activity: onDisconnected, and onConnected on the "PersonnelManage" screen,
	 * cast it to post work onto its UI thread.
	 */
	public ConnectionListener(Context context,String screenTag) {
		this.context=context;
		this.screenTag = screenTag;
	}

	@Override
	public void onConnected() {
		if("PersonnelManage".equals(screenTag)){//界面之一
			((Activity)context).runOnUiThread(new ConnectedUiTask(this));
		}else{
			LogUtils.i(screenTag+"\t环信已连接" );
		}
		LogUtils.i("环信用户名："+SharedPreferencesUtil.getString(context, "AccountSN", null));
		
	}

	/**
	 * The strings are read here so the UI task only has to pick one; it shows the server text when
	 * the network is up and the network text when it is down.
	 */
	@Override  
	public void onDisconnected(final int errorCode) {
		//网络已连接的时候
		final String serverErrorText = context.getString(R.string.can_not_connect_chat_server_connection);
		//网络未连接的时候
		final String noNetworkText = context.getString(R.string.the_current_network);
		((Activity) context).runOnUiThread(new DisconnectTask(this, errorCode,serverErrorText,noNetworkText));
	}
}
