/*
 * Request form for the person edit endpoint. It carries only the login token and a timestamp, and
 * getKey gives the path.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * 用户中心
 */
public class PersonEditFormModel extends BaseFormModel {
	public String Token;
	public String Stamp;

 

	@Override
	public String getKey() {
		return "/api/person/edit/";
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
}
