// Working replacement for the king.photo album module's Bimp: the shared list of picked images and a downscaling decoder.
package com.king.photo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;

public class Bimp {

	/** Counter the screens' grid refresh threads step up to the number of picked images. */
	public static int max = 0;

	/** Images picked by the camera, the album or kept after the gallery, shared by the screens. */
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

	/** Largest width or height of a decoded image. */
	private static final int MAX_SIDE = 1000;

	/**
	 * Decodes the image file at path, halved until neither side exceeds 1000 pixels.
	 *
	 * @throws IOException when the file is missing or is no image
	 */
	public static Bitmap revitionImageSize(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("not an image: " + path);
		}
		int sample = 1;
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			throw new IOException("cannot decode: " + path);
		}
		return bitmap;
	}
}
