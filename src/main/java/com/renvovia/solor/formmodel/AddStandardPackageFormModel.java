/*
 * Request for adding a standard package, reusing the parent's AccountSN, Token and Stamp fields.
 */
package com.renvovia.solor.formmodel;

/**
 * 婚礼顾问—增加套餐-套餐设置
 */
public class AddStandardPackageFormModel extends StandardPackageFormModel {

	@Override
	public String getKey() {
		return "/api/package/addstandardpackage";
	}

}
