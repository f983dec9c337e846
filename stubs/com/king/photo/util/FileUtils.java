// Working replacement for the king.photo album module's FileUtils: writes bitmaps to JPEG files.
package com.king.photo.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

	/**
	 * Writes bitmap as a JPEG to the file dir + name (name may start with "/"); nothing is written
	 * for a null bitmap.
	 *
	 * @return the file, or null when nothing was written
	 */
	public static File bitMap2File(Bitmap bitmap, String dir, String name) {
		if (bitmap == null) {
			return null;
		}
		File file = new File(dir + name);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Keeps a copy of bitmap (a camera shot) in the folder Photo on external storage, as name + ".jpg". */
	public static File saveBitmap(Bitmap bitmap, String name) {
		return bitMap2File(bitmap, Environment.getExternalStorageDirectory() + "/Photo/", name + ".jpg");
	}
}
