/*
 * Request for the Push path that carries CommOrderSN, A2SN, terminal type and the device screen
 * size. As in the search model, the only constructor needs an Activity to read the screen size.
 * The other fields are filled afterwards, and PlatType starts at 1.
 */
package com.renvovia.solor.formmodel;

import android.app.Activity;

import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.tool.PhoneUtils;

/**
 * 标准套餐的石头推送
 *
 */
public class StandardPackagSolorPushFormModel extends BaseFormModel {

	/**
	 * FATHERID
	 */
	public String CommOrderSN;

	public int A2SN;

	/**
	 * 终端类型 1 （手机终端），2 （PC终端），3 （微信终端)，
	 */
	public int PlatType = 1;

	/**
	 * 图片屏幕尺寸
	 */
	public int Width;

	public int Height;

	@Override
	public String getKey() {
		return "/api/package/Push/";

	}

	public int getA2SN() {
		return A2SN;
	}

	public String getCommOrderSN() {
		return CommOrderSN;
	}

	public int getHeight() {
		return Height;
	}

	public int getPlatType() {
		return PlatType;
	}

	public int getWidth() {
		return Width;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public void setCommOrderSN(String commOrderSN) {
		CommOrderSN = commOrderSN;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public void setWidth(int width) {
		Width = width;
	}

	/**
	 * Splits the '*'-joined size string from PhoneUtils.getFen into two integers, so "720*1280"
	 * gives Width 720 and Height 1280. A string lacking '*' or holding non-digits makes
	 * construction throw.
	 */
	public StandardPackagSolorPushFormModel(Activity context) {
		String wh = PhoneUtils.getFen(context);
		String[] split = wh.split("\\*");
		Width = Integer.valueOf(split[0]);
		Height = Integer.valueOf(split[1]);
	}

}
