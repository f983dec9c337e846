/*
 * Holds one pick's settings as public mutable fields with defaults, set directly or through the
 * four int setters; no value is checked.
 */
package com.bradazo.options;

import android.graphics.Bitmap;
import android.net.Uri;

/** 图片选择器的选项。定义图片选择器的基本表现形式 */
public class PickerOptions {

	/**
	 * The JPEG constant's name, used as the default for outputFormat.
	 */
	public static final String defaultFormat = Bitmap.CompressFormat.JPEG.toString();

	/** 输出uri */
	public Uri outputUri = PickerIntents.defaultOutputUri();
	/** 设置选择的照片类型 */
	public String mimeType = "image/*";
	/** 输出图片格式 */
	public String outputFormat = defaultFormat;
	/** 是否返回bitmap */
	public String returnData = "true";
	/** 允许图片缩放 */
	public boolean scaleEnabled = true;
	/** 圆形比例 */
	public boolean circleEnabled = false;
	/** 允许旋转 */
	public boolean rotateEnabled = true;
	/** 自由裁剪比例 */
	public boolean freeCrop = true;
	/**图片比例 *默认为1比1方形图*/
	public int aspectX=1;
	public int aspectY=1;
	/**图片输出分辩率*/
	public int outputX=300;
	public int outputY=300;

	public void setAspectX(int aspectX) {
		this.aspectX = aspectX;
	}

	public void setAspectY(int aspectY) {
		this.aspectY = aspectY;
	}

	public void setOutputX(int outputX) {
		this.outputX = outputX;
	}

	public void setOutputY(int outputY) {
		this.outputY = outputY;
	}
}
