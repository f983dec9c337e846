/*
 * Builds one multipart body from the text fields and the file paths and posts it to the full URL
 * made from the given key. It hands the result to the caller's UpLoadResult: the response body on
 * success, the failure message otherwise.
 */
package com.renvovia.solor.tool;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.renvovia.solor.http.BaseRequest;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.File;
import java.util.Map;

/**
 * 上传: posts text fields and files as one multipart form to the server.
 */
public class UpLoadUtils {

	public interface UpLoadResult {
		void upLoadSuccess(String result);

		void upLoadError(String error);
	}

	/**
	 * @param url    the form's key, e.g. "/api/solor/inforcreatew/"
	 * @param params text fields (name = value)
	 * @param files  file parts (name = local path); may be null
	 */
	public static void upload(String url, Map<String, String> params, Map<String, String> files,
			final UpLoadResult result) {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		// Text parts are marked UTF-8 so that Chinese field values reach the server intact.
		ContentType text = ContentType.create("text/plain", Consts.UTF_8);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.addTextBody(entry.getKey(), entry.getValue(), text);
		}
		// files may be null, but params is iterated without a check, so it must not be null.
		if (files != null) {
			for (Map.Entry<String, String> entry : files.entrySet()) {
				// Each file part takes its map key as the form field name, for example ImageUrl1.
				builder.addBinaryBody(entry.getKey(), new File(entry.getValue()));
			}
		}
		RequestParams requestParams = new RequestParams();
		requestParams.setBodyEntity(builder.build());
		String fullUrl = BaseRequest.getUrl(url);
		LogUtils.i("=====upload========" + fullUrl);
		new HttpUtils().send(HttpMethod.POST, fullUrl, requestParams,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						result.upLoadSuccess(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						result.upLoadError(msg);
					}
				});
	}
}
