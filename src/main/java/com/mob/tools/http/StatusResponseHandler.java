/*
 * Records an HTTP response in the shared result map instead of throwing on a bad status. The
 * status code goes under "status" and the response text under "resp". For 200 or 201, "resp" is
 * the body read as UTF-8 text. For any other status, "resp" is the MapSerializer form of a map
 * holding that body under "error" together with the status code.
 */
package com.mob.tools.http;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import com.mob.tools.utils.MapSerializer;

class StatusResponseHandler implements ResponseHandler {

	final HttpRequestTask owner;
	/**
	 * Filled in place, so the caller reads results from the same map it passed in.
	 */
	final HashMap result;

	StatusResponseHandler(HttpRequestTask owner, HashMap result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void handleResponse(HttpResponse resp) {
		try {
			int status = resp.getStatusLine().getStatusCode();
			result.put("status", status);
			if (status == 200 || status == 201) {
				result.put("resp", EntityUtils.toString(resp.getEntity(), "utf-8"));
			} else {
				String error = EntityUtils.toString(resp.getEntity(), "utf-8");
				HashMap<String, Object> errorInfo = new HashMap<String, Object>();
				errorInfo.put("error", error);
				errorInfo.put("status", status);
				result.put("resp", new MapSerializer().serialize(errorInfo));
			}
		} catch (Throwable t) {
			// A failure while reading the body escapes after "status" is already stored, leaving
			// "status" with no "resp".
			throw sneakyThrow(t);
		}
	}

	/** 不经包装地重新抛出任意异常 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
