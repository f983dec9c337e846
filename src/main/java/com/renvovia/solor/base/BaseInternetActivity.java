/*
 * Base Activity for screens that parse server JSON. It keeps itself as context from onCreate on,
 * tells RenvoViaApplication when it stops, and declares parserJson for subclasses to implement.
 */
package com.renvovia.solor.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.tool.NetUtils;

public abstract class BaseInternetActivity extends Activity {

	protected Context context;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is null until onCreate has run.
		context = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		RenvoViaApplication.onActivityStopped();
	}

	public void httpPost(String url, String formModelJsonString) {
		// With no connection the user gets a toast and parserJson(null) runs, so subclasses must
		// accept a null string.
		if (!NetUtils.isNetworkConnected(BaseInternetActivity.this)) {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			parserJson(null);
		}
	}

	public void httpNewGet(String url, String formModelJsonString) {
		if (!NetUtils.isNetworkConnected(BaseInternetActivity.this)) {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			parserJson(null);
		}
	}

	/**
	 * 解析服务接口返回的json
	 * 
	 * @param jsonString
	 *            -json字符串
	 */
	public abstract void parserJson(String jsonString);

}
