// Working replacement for xUtils' HttpCache: keeps GET reply bodies by URL for a minute.
package com.lidroid.xutils.http;

import java.util.HashMap;
import java.util.Map;

public class HttpCache {

	private static final long EXPIRY_MILLIS = 60 * 1000;

	private final Map<String, String> bodies = new HashMap<String, String>();
	private final Map<String, Long> expiries = new HashMap<String, Long>();

	public synchronized void put(String url, String body) {
		bodies.put(url, body);
		expiries.put(url, System.currentTimeMillis() + EXPIRY_MILLIS);
	}

	public synchronized String get(String url) {
		Long expiry = expiries.get(url);
		if (expiry == null || expiry < System.currentTimeMillis()) {
			return null;
		}
		return bodies.get(url);
	}

	public synchronized void clear() {
		bodies.clear();
		expiries.clear();
	}
}
