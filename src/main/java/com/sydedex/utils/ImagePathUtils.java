/*
 * Maps an image URL from a message body to local paths in the SDK's image directory, keeping only
 * the text after the last slash.
 */
package com.sydedex.utils;

import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;

/**
 * 获取图片路径工具类
 * 
 */
public class ImagePathUtils {

	/**
	 * 根据消息体里的图片地址获取本地图片路径
	 */
	public static String getImagePath(String remoteUrl) {
		// For "a/b/c.jpg" the name is "c.jpg"; a URL without a slash is used whole, because
		// lastIndexOf returns -1.
		String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1,
				remoteUrl.length());
		String path = PathUtil.getInstance().getImagePath() + "/" + imageName;
		EMLog.d("msg", "image path:" + path);
		return path;
	}

	/**
	 * 根据消息体里的图片地址获取图片略缩图路径
	 * 
	 * @param remoteUrl 图片地址
	 * @return 略缩图路径
	 */
	public static String getThumbnailPath(String remoteUrl) {
		String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1,
				remoteUrl.length());
		// The thumbnail name gets a "th" prefix, so "c.jpg" becomes "thc.jpg" in the same
		// directory.
		String path = PathUtil.getInstance().getImagePath() + "/" + "th" + imageName;
		EMLog.d("msg", "thum image path:" + path);
		return path;
	}
	
	
}
