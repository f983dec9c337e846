/*
 * An LRU cache that charges each bitmap its row bytes times its height, so capacity is counted in
 * bytes; 100 rows of 400 bytes cost 40000.
 */
package com.sydedex.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final BitmapCache owner;

    BitmapLruCache(BitmapCache bitmapCache,int maxSize)
    {
        super(maxSize);
        this.owner = bitmapCache;
    }
	// bitmap的大小
    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();

    }

}
