// Working replacement for xUtils' BitmapUtils: loads an image from an http URL or a local path off the main thread and shows it on a view.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {

	private static final int TIMEOUT = 15 * 1000;

	private final LruCache<String, Bitmap> memoryCache;
	private boolean memoryCacheEnabled = true;
	/** The last address asked for each view, so a late image does not replace a newer one. */
	private final Map<View, String> pending = new WeakHashMap<View, String>();

	/** The context is not needed: images are sized by the screen of the view they go to. */
	public BitmapUtils(Context context) {
		int maxBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
		memoryCache = new LruCache<String, Bitmap>(maxBytes) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	public void configMemoryCacheEnabled(boolean enabled) {
		this.memoryCacheEnabled = enabled;
	}

	/**
	 * In xUtils this also clears the disk cache; this stub keeps no disk cache, so only memory is
	 * cleared.
	 */
	public void clearCache() {
		memoryCache.evictAll();
	}

	/**
	 * Shows the image at uri (http(s) URL or local file path) on view: as the image of an ImageView,
	 * as the background of any other view.
	 */
	public <T extends View> void display(final T view, final String uri) {
		if (view == null || uri == null || uri.length() == 0) {
			return;
		}
		synchronized (pending) {
			pending.put(view, uri);
		}
		if (memoryCacheEnabled) {
			Bitmap cached = memoryCache.get(uri);
			if (cached != null) {
				show(view, cached);
				return;
			}
		}
		final DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			final Bitmap bitmap = load(uri, metrics);
			if (bitmap == null) {
				return;
			}
			if (memoryCacheEnabled) {
				memoryCache.put(uri, bitmap);
			}
			main.post(() -> {
				synchronized (pending) {
					if (!uri.equals(pending.get(view))) {
						return;
					}
				}
				show(view, bitmap);
			});
		}).start();
	}

	private void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
		}
	}

	/** Reads the image and decodes it no larger than needed for the screen; null on failure. */
	private static Bitmap load(String uri, DisplayMetrics metrics) {
		try {
			byte[] data;
			if (uri.startsWith("http://") || uri.startsWith("https://")) {
				HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
				conn.setConnectTimeout(TIMEOUT);
				conn.setReadTimeout(TIMEOUT);
				try {
					if (conn.getResponseCode() / 100 != 2) {
						return null;
					}
					data = HttpUtils.readAll(conn.getInputStream());
				} finally {
					conn.disconnect();
				}
			} else {
				String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
				data = HttpUtils.readAll(new FileInputStream(path));
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			int maxWidth = Math.max(metrics.widthPixels, 1);
			int maxHeight = Math.max(metrics.heightPixels, 1);
			int sample = 1;
			while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}
}
