/*
 * Adds an int id to the inherited AccountSN, Token and Stamp fields and reports the same
 * getpackagelist path as StandardPackage3FormModel.
 */
package com.renvovia.solor.formmodel;

/**
 * 婚礼顾问查看某一个套餐时
 */
public class StandardPackage4FormModel extends StandardPackageFormModel {

	public int id;

	public int getId() {
		return id;
	}

	@Override
	public String getKey() {
		return "/api/package/getpackagelist/";
	}

	public void setId(int id) {
		this.id = id;
	}

}
