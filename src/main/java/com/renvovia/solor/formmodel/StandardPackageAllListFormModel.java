/*
 * Request carrying AccountSN, Token and Stamp for the getPackageListAll path. It has the same
 * fields as StandardPackageFormModel but extends BaseFormModel directly, so it cannot stand in
 * where that class or its subclasses are expected.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class StandardPackageAllListFormModel extends BaseFormModel {

	public int AccountSN;
	public String Token;
	public String Stamp;

	@Override
	public String getKey() {
		return "/api/package/getPackageListAll/";
	}

	public int getAccountSN() {
		return AccountSN;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

}
