/*
 * Request form whose key is the edit-package-list endpoint. It carries a numeric id, a package id
 * string, an account SN, the login token and a timestamp, each with a getter and setter.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * @description 修改场景
 */
public class EditCJFormModel extends BaseFormModel{
 
	/**
	 * This numeric id is separate from the string packagid, and both are sent.
	 */
	public int  id;
	
	public String  packagid;

	public int  AccountSN;

	public String  Token;
	
	public String  Stamp;

	@Override
	public String getKey() {
		return "/api/package/GetEditPackageList/";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPackagid() {
		return packagid;
	}

	public void setPackagid(String packagid) {
		this.packagid = packagid;
	}

	public int getAccountSN() {
		return AccountSN;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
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
