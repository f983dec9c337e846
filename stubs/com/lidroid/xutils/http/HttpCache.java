// Working replacement for xUtils' HttpCache: this HttpUtils keeps no GET replies, so clearing has nothing to drop.
package com.lidroid.xutils.http;

public class HttpCache {

	public void clear() {
	}
}
