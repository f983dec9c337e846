/*
 * Adapts request results for the polling service. A successful response's body text goes to
 * showInviteNotification, and a failure passes null, which shows nothing.
 */
package com.renvovia.solor.service;

import com.renvovia.solor.http.BaseRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class StampCallback implements BaseRequest.MyBaseCallBack<String>{
	final MyMesssageListener listener;

	StampCallback(MyMesssageListener listener) {
		this.listener = listener;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		listener.showInviteNotification(null);
	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		listener.showInviteNotification(responseInfo.result);
	}
}
