package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * *********************************************************
 * <pre>
 * 类说明：删除标准套餐Model
 * <pre>
 * ***********************************************************
 */

public class DeleteStandardPackagFormModel extends BaseFormModel {
	// 参数名 必须 类型 说明
	// ID 是 string 标准套餐ID
	public 	String ID;
	// Token 是 string 登录时返回的Token
	public 	String Token;
	// Stamp 是 string 时间戳

	public 	String Stamp;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getStamp() {
		return Stamp;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	@Override
	public String getKey() {
		// Server path for this request; it differs in case and trailing slash from other package
		// paths, so keep it exactly as written.
		return "/api/package/deletestandardpackag/";
	}
}
