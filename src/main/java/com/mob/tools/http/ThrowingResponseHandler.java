/*
 * Puts the UTF-8 body of a 200 or 201 response under "resp" in the shared result map, and turns
 * any other status into an exception. The exception's message is the MapSerializer form of a map
 * holding the body under "error" and the status code; result is left untouched in that case.
 */
package com.mob.tools.http;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import com.mob.tools.utils.MapSerializer;

class ThrowingResponseHandler implements ResponseHandler {

	final HttpRequestTask owner;
	final HashMap result;

	ThrowingResponseHandler(HttpRequestTask owner, HashMap result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void handleResponse(HttpResponse resp) {
		try {
			int status = resp.getStatusLine().getStatusCode();
			if (status == 200 || status == 201) {
				result.put("resp", EntityUtils.toString(resp.getEntity(), "utf-8"));
			} else {
				String error = EntityUtils.toString(resp.getEntity(), "utf-8");
				HashMap<String, Object> errorInfo = new HashMap<String, Object>();
				errorInfo.put("error", error);
				errorInfo.put("status", status);
				// A plain checked Throwable, caught just below and rethrown unwrapped, so callers
				// must catch Throwable to see it.
				throw new Throwable(new MapSerializer().serialize(errorInfo));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/** 不经包装地重新抛出任意异常 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
