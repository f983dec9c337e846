/*
 * Builds request URLs and sends GET and POST calls through xUtils HttpUtils, passing each result
 * to a caller-supplied MyBaseCallBack. The two netWork methods are the public entry points, and
 * they dispatch on NetWorkType. The GET path turns a form model into a query string or takes a
 * bare path. The POST path sends a form model as a JSON body or posts to a path with no body.
 * Every send first checks connectivity; when offline it only shows a message, and the callback is
 * never called.
 */
package com.renvovia.solor.http;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.base.AppControler;
import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.tool.JavaBeanToJson;
import com.renvovia.solor.tool.JavaBeanToURLUtils;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.NetUtils;
import com.renvovia.solor.tool.StringUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.entity.StringEntity;

public class BaseRequest {

	/**
	 * 内网地址
	 */
	private static String URL = "http://192.168.1.109:8082";
	
	/**
	  * 正式环境
	  */
     private final static String OUTTER_NET_URL = "http://m.service.example";
 	/**
 	 * 是否运行外网状态下(true-外网正式,false-内网测试)
 	 */
 	private static boolean IS_OUTTER_NET=AppControler.isOutterNet();
	/**
	 * Shared by all requests and replaced with a new instance before each send, so it only holds
	 * the most recent client.
	 */
	private static HttpUtils httpUtils;

	/********************* 回调接口 *********************/
	public static interface MyBaseCallBack<T> {
		//网络失败
		public void onFailure(HttpException error, String msg);
		//网络成功
		public void onSuccess(final ResponseInfo<T> responseInfo);
	}
	
	/**
	 * 获取完整地址
	 * @param path
	 * @return
	 */
	public static String getUrl(String path) {
			// The system property "solor.server" (e.g. http://127.0.0.1:8080) points the app at another server.
			String server = System.getProperty("solor.server");
			// A set system property wins over both built-in base URLs, and the path is appended as
			// is, with no separator added.
			if (server != null) return server + path;
			return IS_OUTTER_NET?
					(OUTTER_NET_URL+path)//外网
					:(URL+path);//内网测试
	}
/**
 * 拼接URL参数
 * @param url
 * @param params
 * @return
 */
	private static String getUrl(String url, String params) {
		// Empty params leave the URL without a '?'. For example, key /a with params x=1 gives
		// /a?x=1, which the one-argument getUrl then prefixes with the base URL.
		if (!StringUtils.isEmpty(params))
			url = url + "?" + params;
		return getUrl(url);
	}
/********************* GET 请求地址和参数 *********************/
	private static <T extends BaseFormModel> void httpGet(T formModel, String url, MyBaseCallBack callBack) {
		// Exactly one source must be given: a null model with an empty url throws, and so does a
		// model together with a url.
		if (formModel == null && StringUtils.isEmpty(url)) {
			throw new RuntimeException("参数异常");
		} else if (formModel != null && !StringUtils.isEmpty(url)) {
			throw new RuntimeException("参数异常");
		}
		if(formModel == null){
			httpGet(getUrl(url), callBack);
		} else if (formModel != null){
			String param = JavaBeanToURLUtils.getParamToString(formModel);//拼接参数
			// A model that yields no parameters is rejected rather than sent as a bare GET.
			if (StringUtils.isEmpty(param)) {
				throw new RuntimeException("数据模型参数异常");
			}
			// The model's key is the endpoint path; the query string is appended to it before the
			// base URL is prefixed.
			String uri = formModel.getKey();
			if (StringUtils.isEmpty(uri)) {
				throw new RuntimeException("数据模型uri不能为空");
			} else {
				httpGet(getUrl(uri, param), callBack);
			}
		}
	}
	/**
	 * 开启http get
	 * 
	 * @param url
	 * 			描述：访问接口的URL
	 * @param callBack
	 * 			描述：回调方法
	 */
	public static void httpGet(String url, MyBaseCallBack callBack){
		if (!NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())) {
			RenvoViaApplication.showMessage("当前网络不可用,请检查网络连接");
		} else {
			httpUtils = new HttpUtils("5000");
			LogUtils.i("=====httpGet=url========" + url);//日志
			// Emptying the shared xUtils cache keeps this GET from being answered with an earlier
			// cached response for the same URL.
			HttpUtils.sHttpCache.clear();
			httpUtils.send(HttpMethod.GET, url,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException error,
								String msg) {
							callBack.onFailure(error, msg);
						}

						@Override
						public void onSuccess(
								final ResponseInfo<String> responseInfo) {
							callBack.onSuccess(responseInfo);
						}
					});
		}
	}

	/********************* 参数封装 *********************/
	private static <T extends BaseFormModel> void httpPost(T formModel, MyBaseCallBack callBack) {
			// Unlike the GET path, a bad model here only shows a message and returns without
			// calling the callback.
			String json = JavaBeanToJson.toJson(formModel);
			if (StringUtils.isEmpty(json)) {
				RenvoViaApplication.showMessage("参数异常");
			} else {
				String uri = formModel.getKey();
				if (StringUtils.isEmpty(uri)) {
					RenvoViaApplication.showMessage("uri不能为空");
				} else {
				httpPost(getUrl(uri),json,callBack);
				}
			}
			
		}

/********************* post 参数封装执行 方法*********************/
	/**
	 * 执行httpPost(无请求体)
	 * 
	 * @param url
	 * 			描述:访问接口的URL
	 * @param callBack
	 * 			描述：回调方法
	 */
	private static void httpPost(String url,MyBaseCallBack callBack){

		try {
			if(!NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())){
				RenvoViaApplication.showMessage("当前网络不可用,请检查网络连接");
			}else{
				httpUtils = new HttpUtils("8000");
				LogUtils.i("=====httppost========"+url);
			httpUtils.send(HttpMethod.POST,
					url,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error,String msg) {
								callBack.onFailure(error, msg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
								callBack.onSuccess(responseInfo);
						}
					});
			}
		} catch (Exception e) {
			// Failures while sending are logged and swallowed, and the callback is not notified.
			LogUtils.e(e);
		}
	}

	/**
	 * 执行httpPost发送json字符串到后台
	 * 
	 * @param url
	 * 			描述:访问接口的URL
	 * @param json
	 * 			描述：post请求的参数
	 * @param callBack
	 * 			描述：回调方法
	 */
	private static void httpPost(String url,String json,MyBaseCallBack callBack){
		if(!NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())){
			RenvoViaApplication.showMessage("当前网络不可用,请检查网络连接");
		}else{
			try {
				httpUtils = new HttpUtils("8000");
				RequestParams params = new RequestParams();
				// The JSON string becomes the UTF-8 request body, marked as application/json with
				// caching disabled.
				params.setHeader("cache-control", "no-cache");
				params.setContentType("application/json");
				params.setBodyEntity(new StringEntity(json, "utf-8"));
				LogUtils.i("=====httppost========"+url);
				LogUtils.i("=====json 参数========"+json);
				if (params != null) {
					httpUtils.send(HttpMethod.POST,
							url,
							params,
							new RequestCallBack<String>() {

								@Override
								public void onFailure(HttpException error,String msg) {
										callBack.onFailure(error, msg);
								}

								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {
										callBack.onSuccess(responseInfo);
								}
							});
				}
			} catch (Exception e) {
				// A failure building the entity or sending is only logged, and the callback gets
				// nothing.
				LogUtils.e(e);
			}
		}
	}

	/********************* 公共请求方法 *********************/
	public static <T extends BaseFormModel> void netWork(NetWorkType type,T formModel,MyBaseCallBack callBack){
		// A null type makes the switch throw a NullPointerException before the default branch is
		// reached.
		switch (type) {
		case POST:
			httpPost(formModel, callBack);
			break;
		case GET:
			// Passing null as the url satisfies httpGet's rule that only the model is given.
			httpGet(formModel,null, callBack);
			break;
		default:
			throw new RuntimeException("NetWorkType不能为空");
		}
	}
	public static <T extends BaseFormModel> void netWork(NetWorkType type,String url,MyBaseCallBack callBack){
		switch (type) {
		case POST:
			// The path is checked here because the no-body POST has no check of its own.
			if(StringUtils.isEmpty(url)){
				throw new RuntimeException("uri不能为空");
			}
			httpPost(getUrl(url), callBack);
			break;
		case GET:
			// Here the model is null, so httpGet requires a non-empty url and throws otherwise.
			httpGet(null,url, callBack);
			break;
		default:
			throw new RuntimeException("NetWorkType不能为空");
		}
	}
}
