/*
 * Request form for listing the planner packages of one account, named by AccountSN. It is sent
 * with the token and timestamp to the path getKey returns.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlannerPackageFormModel extends BaseFormModel {
	public int AccountSN;
	public  String Token ;
	public  String Stamp ;

	@Override
	public String getKey() {
		return "/api/package/getplannerpackagelist";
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
