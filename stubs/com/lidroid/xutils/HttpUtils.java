// Working replacement for xUtils' HttpUtils: real HTTP over HttpURLConnection on a background thread, callbacks on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpCache;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {

	/** Callers clear it to force a fresh request; GET replies are not kept, so there is nothing in it. */
	public static final HttpCache sHttpCache = new HttpCache();

	private static final int DEFAULT_TIMEOUT = 15 * 1000;
	/** Progress is reported at most this often during a download. */
	private static final long PROGRESS_INTERVAL = 200;

	private final int timeout;

	public HttpUtils() {
		this.timeout = DEFAULT_TIMEOUT;
	}

	/**
	 * @param timeout connect and read timeout in milliseconds, as a string (for example "5000")
	 */
	public HttpUtils(String timeout) {
		// The int parsed here is used as the timeout. In xUtils, HttpUtils(String) takes a user
		// agent instead. A null string, or text that is not a whole number, falls back to the
		// 15-second default.
		int millis;
		try {
			millis = Integer.parseInt(timeout.trim());
		} catch (RuntimeException e) {
			millis = DEFAULT_TIMEOUT;
		}
		this.timeout = millis;
	}

	/**
	 * Returns nothing, so a started request cannot be cancelled. xUtils' send returns an
	 * HttpHandler that can cancel it.
	 */
	public void send(HttpMethod method, String url, RequestCallBack<String> callBack) {
		send(method, url, null, callBack);
	}

	public void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<String> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(callBack::onStart);
		new Thread(() -> {
			HttpURLConnection conn = null;
			try {
				// Each request is made once, and any IOException goes straight to onFailure.
				// xUtils' HttpUtils retries a failed request a few times by default.
				conn = open(url, method);
				if (params != null) {
					for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
						conn.setRequestProperty(header.getKey(), header.getValue());
					}
					if (params.getContentType() != null) {
						conn.setRequestProperty("Content-Type", params.getContentType());
					}
					if (params.getBodyEntity() != null) {
						conn.setDoOutput(true);
						OutputStream out = conn.getOutputStream();
						params.getBodyEntity().writeTo(out);
						out.close();
					}
				}
				final int code = conn.getResponseCode();
				InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
				final String body = in == null ? "" : new String(readAll(in), charsetOf(conn.getContentType()));
				if (code >= 200 && code < 300) {
					main.post(() -> callBack.onSuccess(new ResponseInfo<String>(code, body)));
				} else {
					main.post(() -> callBack.onFailure(new HttpException(code, body), body));
				}
			} catch (IOException | RuntimeException e) {
				fail(main, callBack, e);
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}).start();
	}

	/**
	 * Downloads url into the file target, reporting onLoading(total, current, false) as bytes arrive.
	 * total is the reply's Content-Length (-1 when the server sends none).
	 */
	public void download(final String url, final String target, final RequestCallBack<File> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(callBack::onStart);
		new Thread(() -> {
			HttpURLConnection conn = null;
			try {
				conn = open(url, HttpMethod.GET);
				final int code = conn.getResponseCode();
				if (code < 200 || code >= 300) {
					InputStream err = conn.getErrorStream();
					final String body = err == null ? "" : new String(readAll(err), charsetOf(conn.getContentType()));
					main.post(() -> callBack.onFailure(new HttpException(code, body), body));
					return;
				}
				final long total = conn.getContentLengthLong();
				File file = new File(target);
				if (file.getParentFile() != null) {
					file.getParentFile().mkdirs();
				}
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					long current = 0;
					long lastReport = 0;
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						current += n;
						long now = System.currentTimeMillis();
						if (now - lastReport >= PROGRESS_INTERVAL || current == total) {
							lastReport = now;
							final long loaded = current;
							main.post(() -> callBack.onLoading(total, loaded, false));
						}
					}
				} finally {
					out.close();
					in.close();
				}
				main.post(() -> callBack.onSuccess(new ResponseInfo<File>(code, file)));
			} catch (IOException | RuntimeException e) {
				fail(main, callBack, e);
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}).start();
	}

	private HttpURLConnection open(String url, HttpMethod method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method.name());
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setUseCaches(false);
		return conn;
	}

	private static void fail(Handler main, final RequestCallBack<?> callBack, Exception e) {
		final String msg = e.getMessage() != null ? e.getMessage() : e.toString();
		final HttpException error = new HttpException(e);
		main.post(() -> callBack.onFailure(error, msg));
	}

	static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					return part.substring("charset=".length()).replace("\"", "");
				}
			}
		}
		return "UTF-8";
	}
}
