/*
 * A process-wide singleton bitmap cache keyed by URL, backed by an LRU whose capacity is one
 * eighth of the maximum heap in bytes; for example, a 64 MB heap gives an 8 MB cache.
 */
package com.sydedex.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapCache {
	// 单例模式
	private static BitmapCache instance = null;

	// 使用内存缓存类LruCache
	private LruCache<String, Bitmap> cache = null;

	private BitmapCache() {
        // 分配缓存容量
        int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 8);
        cache = new BitmapLruCache(this,maxMemory);
    }

	public synchronized static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	public Bitmap putBitmap(String url, Bitmap bitmap) {
		return cache.put(url, bitmap);
	}
}
