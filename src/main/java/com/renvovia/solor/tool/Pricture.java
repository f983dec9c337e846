package com.renvovia.solor.tool;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 图片路径: the file path of a picked image document.
 */
public class Pricture {

	/**
	 * Resolves a media document URI ("image:<id>") to the image's file path.
	 */
	public static String getPath(Context context, Uri uri) {
		// The document id must contain a colon. For "image:42", the query looks up row 42.
		String id = DocumentsContract.getDocumentId(uri).split(":")[1];
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA },
				MediaStore.Images.Media._ID + "=?", new String[] { id }, null);
		String path = null;
		// If no row matches, the method returns null.
		if (cursor.moveToFirst()) {
			path = cursor.getString(0);
		}
		cursor.close();
		return path;
	}
}
