/*
 * Request form naming the planner package to delete by PackageSN. It is sent with the login token
 * and timestamp to the path getKey returns.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlannerPackageDelFormModel extends BaseFormModel {
	/**
	 * PackageSN is a string here, not an int.
	 */
	public String PackageSN;
	public  String Token ;
	public  String Stamp ;

	@Override
	public String getKey() {
		return "/api/package/deleteplannerpackage";
	}


	public String getPackageSN() {
		return PackageSN;
	}

	public void setPackageSN(String packageSN) {
		PackageSN = packageSN;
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
