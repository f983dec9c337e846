// Working replacement for xUtils' ResponseInfo: the HTTP status and the result of a successful request.
package com.lidroid.xutils.http;

/**
 * Only the status and result are kept here; xUtils' ResponseInfo also carries the reply's headers,
 * reason phrase and content length.
 */
public class ResponseInfo<T> {

	public final int statusCode;
	public final T result;

	public ResponseInfo(int statusCode, T result) {
		this.statusCode = statusCode;
		this.result = result;
	}
}
