/*
 * Holds the app version text and the platform type for the version check. Unlike the models that
 * start PlatType at 1, this one has no initializer, so it is 0 until set.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class ManuVersionFormModel extends BaseFormModel {

	/**
	 * 当前App版本号
	 */
	public String Version;

	/**
	 * 平台类型
	 */
	public int PlatType;

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public int getPlatType() {
		return PlatType;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	@Override
	public String getKey() {
		return "/api/manu/solorversion";
	}
}
