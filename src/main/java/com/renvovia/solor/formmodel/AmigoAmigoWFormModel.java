/*
 * Holds a token, a stamp and the target account number for the amigow write call. AccountSN has no
 * default, so it stays 0 until set; only getKey is overridden.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class AmigoAmigoWFormModel extends BaseFormModel {
	public String Token;
	public String Stamp;
	public int AccountSN;

	public int getAccountSN() {
		return AccountSN;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	public String getStamp() {
		return Stamp;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	@Override
	public String getKey() {
		return "/api/amigo/amigow/";
	}
}
