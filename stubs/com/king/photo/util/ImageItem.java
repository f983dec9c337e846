// Working replacement for the king.photo album module's ImageItem: one picked image, as a bitmap and/or a file path.
package com.king.photo.util;

import android.graphics.Bitmap;

import java.io.IOException;

public class ImageItem {

	private String imagePath;
	private Bitmap bitmap;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/** The bitmap set, else the image at the path decoded (downscaled) on first use; null if it cannot be read. */
	public Bitmap getBitmap() {
		if (bitmap == null && imagePath != null) {
			bitmap = getBitmap(imagePath);
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** The image file at path, downscaled as by Bimp.revitionImageSize; null if it cannot be read. */
	public static Bitmap getBitmap(String path) {
		try {
			return Bimp.revitionImageSize(path);
		} catch (IOException e) {
			return null;
		}
	}
}
