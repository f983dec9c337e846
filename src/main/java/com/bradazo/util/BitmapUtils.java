/*
 * Opens the Uri through the context's ContentResolver and decodes the stream into a Bitmap,
 * returning null when the stream cannot be opened or read; any stream that was opened is closed.
 */
package com.bradazo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** 图片工具 */
public class BitmapUtils {

	/** The image at uri, or null when it cannot be read. */
	public static Bitmap decodeUri(Context context, Uri uri) {
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
