package com.mob.tools.http;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import com.mob.tools.utils.MapSerializer;

/**
 * A 200 or 201 body goes into result under "resp". Any other status throws, with the body and
 * status serialized as the message.
 */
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
			int sc = resp.getStatusLine().getStatusCode();
			if (sc == 200 || sc == 201) {
				String rs = EntityUtils.toString(resp.getEntity(), "utf-8");
				result.put("resp", rs);
			} else {
				String error = EntityUtils.toString(resp.getEntity(), "utf-8");
				HashMap<String, Object> hm = new HashMap<String, Object>();
				hm.put("error", error);
				hm.put("status", sc);
				throw new Throwable(new MapSerializer().serialize(hm));
			}
		} catch (Throwable t) {
			// Rethrown unwrapped, so checked failures from reading the body escape without a
			// throws clause.
			throw sneakyThrow(t);
		}
	}

	/** 不经包装地重新抛出任意异常 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
