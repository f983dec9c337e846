/*
 * Holds the parameters of a search request: A2SN, CateXSN, page index, sort order, terminal type
 * and screen size. The only constructor takes an Activity and fills Width and Height from it. The
 * other fields start at 0, except PlatType, and are set afterwards through the public fields or
 * the setters.
 */
package com.renvovia.solor.formmodel;

import android.app.Activity;

import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.tool.PhoneUtils;

/**
 * 检索器检索模块
 *
 */
public class SolorSearchFormModel extends BaseFormModel {

	public int A2SN;
	/**
	 * 子类型ID
	 */
	public int CateXSN;
	/**
	 * 查询索引
	 */
	public int Page;
	/**
	 * 排序方式
	 */
	public int SortBy;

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
		return "/api/solor/search/";

	}

	public int getA2SN() {
		return A2SN;
	}

	public int getCateXSN() {
		return CateXSN;
	}

	public int getHeight() {
		return Height;
	}

	public int getPage() {
		return Page;
	}

	public int getPlatType() {
		return PlatType;
	}

	public int getSortBy() {
		return SortBy;
	}

	public int getWidth() {
		return Width;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public void setCateXSN(int cateXSN) {
		CateXSN = cateXSN;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public void setPage(int page) {
		Page = page;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public void setSortBy(int sortBy) {
		SortBy = sortBy;
	}

	public void setWidth(int width) {
		Width = width;
	}

	/**
	 * PhoneUtils.getFen must return two integers joined by '*', which split needs escaped because
	 * it takes a regex. For example "720*1280" gives Width 720 and Height 1280. A string with no
	 * '*', or with non-digit parts, makes construction throw.
	 */
	public SolorSearchFormModel(Activity context) {
		String wh = PhoneUtils.getFen(context);
		String[] split = wh.split("\\*");
		Width = Integer.valueOf(split[0]);
		Height = Integer.valueOf(split[1]);
	}

}
