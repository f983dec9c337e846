/*
 * Base request holding AccountSN, Token and Stamp. Subclasses keep these fields and override
 * getKey to send the same data to another path, while this class reports getallstandardpackag.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class StandardPackageFormModel extends BaseFormModel {

	public int AccountSN;
	public String Token;
	public String Stamp;

	@Override
	public String getKey() {
		return "/api/package/getallstandardpackag/";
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
