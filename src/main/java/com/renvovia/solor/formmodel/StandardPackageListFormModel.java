/*
 * Carries no fields of its own, and its getKey returns null.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * 创建套餐时的套餐选择
 */
public class StandardPackageListFormModel extends BaseFormModel {

	@Override
	public String getKey() {
		return null;
	}

}
