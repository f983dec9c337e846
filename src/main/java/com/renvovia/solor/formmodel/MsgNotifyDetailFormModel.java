/*
 * Builds the request for one notification's detail. Screen width and height come from the device
 * when the object is made, and PlatType starts at 1. The only constructor takes an Activity.
 */
package com.renvovia.solor.formmodel;

import android.app.Activity;

import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.tool.PhoneUtils;

/**
 * @desc 用来获取通知详细
 */
public class MsgNotifyDetailFormModel extends BaseFormModel {

	/**
	 * 通知SN
	 */
	public int NotifySN;

	public int getWidth() {
		return Width;
	}

	public void setWidth(int width) {
		Width = width;
	}

	public int getHeight() {
		return Height;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public int getNotifySN() {
		return NotifySN;
	}

	public void setNotifySN(int notifySN) {
		NotifySN = notifySN;
	}

	public int getPlatType() {
		return PlatType;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public int Width;

	public int Height;

	public MsgNotifyDetailFormModel(Activity act) {
		String wh = PhoneUtils.getFen(act);
		// Escaped because split takes a regex. "720*1280" gives Width 720 and Height 1280, while
		// text without a star makes split[1] throw.
		String[] split = wh.split("\\*");
		Width = Integer.valueOf(split[0]);
		Height = Integer.valueOf(split[1]);

	}

	/**
	 * 平台类型，1 为 Android
	 */
	public int PlatType = 1;

	@Override
	public String getKey() {
		return "/api/msg/notifydetail/";
	}
}
