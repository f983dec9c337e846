/*
 * Builds the request for a news item's detail, reading screen size from the device at construction
 * and starting PlatType at 1. NewSN is a String item number that is set separately through its
 * setter.
 */
package com.renvovia.solor.formmodel;

import android.app.Activity;

import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.tool.PhoneUtils;

/**
 * Description: 获取新闻详情
 */
public class NewsDetailFormModel extends BaseFormModel {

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

	public int Width;
	public int Height;

	public int getPlatType() {
		return PlatType;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	/**
	 * 平台类型，1 为 Android
	 */
	public int PlatType = 1;

	public String NewSN;


	public NewsDetailFormModel(Activity act) {
		String wh = PhoneUtils.getFen(act);
		// Same parsing as the other detail models: "1080*2340" gives Width 1080 and Height 2340,
		// and a malformed string throws during construction.
		String[] split = wh.split("\\*");
		Width = Integer.valueOf(split[0]);
		Height = Integer.valueOf(split[1]);

	}

	public String getNewSN() {
		return NewSN;
	}

	public void setNewSN(String newSN) {
		NewSN = newSN;
	}

	@Override
	public String getKey() {
		return "/api/sight/newsdetail/";
	}
}
