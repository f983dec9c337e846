/*
 * Runs on the UI thread when the chat connection comes up on the personnel screen, hiding that
 * activity's list container and logging the connection.
 */
package com.sydedex.listener;

import android.view.View;

import com.renvovia.solor.activity.PersonnelManageActivity;
import com.renvovia.solor.tool.LogUtils;

class ConnectedUiTask implements Runnable {
	
	final ConnectionListener listener;

	ConnectedUiTask(ConnectionListener connectionListener) {
		listener = connectionListener;
	}

	public void run(){
		PersonnelManageActivity.instance.listContainer.setVisibility(View.GONE);
		LogUtils.i(listener.screenTag+"环信已连接");
	}
}
