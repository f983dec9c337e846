/*
 * Writes a bitmap to a JPEG file at full quality. An IOException is logged, not thrown, so callers
 * get no sign that the write failed.
 */
package com.renvovia.solor.tool;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

	/**
	 * Saves the bitmap as a JPEG file dir/name.
	 */
	public static void bitMap2File(Bitmap bitmap, String dir, String name) {
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			LogUtils.e(e);
		}
	}
}
