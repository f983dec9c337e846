/*
 * Request holding only Token and Stamp, each a public field with a getter and setter, for the
 * getspsolor path returned by getKey.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class StandardPackagSolorFormModel extends BaseFormModel {

	public String Token;
	public String Stamp;

	@Override
	public String getKey() {
		return "/api/package/getspsolor/";
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}
}
