/*
 * Base class for the account pages. The constructor builds each page's view at once, and netWork
 * or upload sends a request whose reply comes back through the subclass's parserJson. A null
 * argument there stands for no network, a failed request or a failed upload, so every parserJson
 * must handle null. The saveCache and picture helpers only pass their calls on to AppControler.
 */
package com.renvovia.solor.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.http.BaseRequest.MyBaseCallBack;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.NetUtils;
import com.renvovia.solor.tool.UpLoadUtils;
import com.renvovia.solor.tool.UpLoadUtils.UpLoadResult;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.Map;

public abstract class BasePager {

	public Context context;
	public View view;

	public BasePager(Context context){
		this.context = context;
		// initView runs inside this constructor, before the subclass's own field initializers. Any
		// subclass field that has an initializer is assigned again after initView returns, so
		// initView must not depend on such fields. context is set first so initView can inflate
		// layouts with it.
		view = initView();
	}
	
	/**
	 * 初始化布局
	 * @return
	 */
	public abstract View initView();

	/**
	 * 初始化数据
	 */
	public abstract void initData();
	
	/**
	 * 获取当前页面布局
	 * @return
	 */
	public View getRootView() {
		return view;
	}
	
	public abstract void parserJson(String jsonString);

	public void saveCache(String key, int value) {
		AppControler.saveInt(context, key, value);
	}

	public void saveCache(String key, String value) {
		AppControler.saveString(context, key, value);
	}

	public void saveCache(String key, boolean value) {
		AppControler.saveBoolean(context, key, value);
	}
	
	public void setBitMap(ImageView imageView, String url, Context context) {
		AppControler.setBitMap(imageView, url, context);
	}

	public <T extends View> void setPicture(T view, String imgUrl) {
		AppControler.setPicture(view, imgUrl);
	}
	
	public <T extends BaseFormModel>  void netWork(NetWorkType type, T formModel){
		// With no connection the request is not sent: a toast is shown and parserJson(null) is
		// called at once on the calling thread.
		if (NetUtils.isNetworkConnected(context)) {
			AppControler.netWork(type, formModel, new MyBaseCallBack<String>() {

				@Override
				public void onFailure(HttpException error, String msg) {
					parserJson(null);
				}
				
				@Override
				public void onSuccess(ResponseInfo<String> info) {
					// Exceptions thrown by parserJson on a successful reply are caught and shown
					// as a toast. A reply with a null result shows the same toast without calling
					// parserJson.
					try {
						if (info.result != null) {
							parserJson(info.result);
						} else {
							RenvoViaApplication.showToast("程序异常");
						}
					} catch (Exception e) {
						RenvoViaApplication.showToast("程序异常");
					}
				}
			});
		} else {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			parserJson(null);
		}
		
	}
	public void upload(String url, Map<String, String> paramMap, Map<String, String> fileMap){
		
		if (NetUtils.isNetworkConnected(context)) {
			UpLoadUtils.upload(url, paramMap, fileMap, new UpLoadResult() {
				
				@Override
				public void upLoadSuccess(String result) {
					parserJson(result);
				}
				
				@Override
				public void upLoadError(String error) {
					LogUtils.i("====upLoadError========" + error);
					parserJson(null);
				}
			});
		} else {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			parserJson(null);
		}
		
	}
	
	/**
	 * Same flow as the overload above, for a request body that is already a String.
	 */
	public <T extends BaseFormModel>  void netWork(NetWorkType type, String formModel){
		if (NetUtils.isNetworkConnected(context)) {
			AppControler.netWork(type, formModel, new MyBaseCallBack<String>() {
				
				@Override
				public void onSuccess(ResponseInfo<String> info) {
					try {
						if (info.result != null) {
							parserJson(info.result);
						} else {
							RenvoViaApplication.showToast("程序异常");
						}
					} catch (Exception e) {
						RenvoViaApplication.showToast("程序异常");
					}
				}
				
				@Override
				public void onFailure(HttpException error, String msg) {
					parserJson(null);
				}
			});
		} else {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			parserJson(null);
		}
	}
	
}
