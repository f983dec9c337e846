package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * Request for one package by its string id; StandardPackageImgListFormModel reuses these fields
 * with another endpoint.
 */
public class StandardPackageDetailFormModel extends BaseFormModel {

	public String id;
	public String Token;
	public String Stamp;

	@Override
	public String getKey() {
		return "/api/package/getdetailstandardpackag/";
	}

	public String getId() {
		return id;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

}
