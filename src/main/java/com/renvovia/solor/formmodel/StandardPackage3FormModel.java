/*
 * Keeps the inherited AccountSN, Token and Stamp fields and reports the getpackagelist path.
 */
package com.renvovia.solor.formmodel;

/**
 * 婚礼顾问查询所有套餐时
 */
public class StandardPackage3FormModel extends StandardPackageFormModel {

	@Override
	public String getKey() {
		return "/api/package/getpackagelist/";
	}

}
