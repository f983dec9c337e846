// Stand-in for the Easemob chat SDK: chat image folder under the app's cache directory.
package com.easemob.util;

import com.renvovia.solor.RenvoViaApplication;

import java.io.File;

public class PathUtil {
	private static final PathUtil instance = new PathUtil();

	public static PathUtil getInstance() {
		return instance;
	}

	public File getImagePath() {
		File dir = new File(RenvoViaApplication.getAppContext().getCacheDir(), "chat_images");
		dir.mkdirs();
		return dir;
	}
}
