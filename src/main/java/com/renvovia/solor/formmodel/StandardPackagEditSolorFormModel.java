/*
 * Request that carries a package ID (CommOrderSN), a list of AccountSNs, Token and Stamp to the
 * EditSolor path returned by getKey. Every field is public and has a matching getter and setter.
 * AccountSNs stays null until it is set.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

import java.util.List;

/**
 * 删除套餐中的检索石
 *
 */
public class StandardPackagEditSolorFormModel extends BaseFormModel {

	/**
	 * 套餐ID
	 */
	public String CommOrderSN;

	public List<Integer> AccountSNs;

	public String Token;

	public String Stamp;

	@Override
	public String getKey() {
		return "/api/package/EditSolor/";

	}

	public List<Integer> getAccountSNs() {
		return AccountSNs;
	}

	public String getCommOrderSN() {
		return CommOrderSN;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setAccountSNs(List<Integer> accountSNs) {
		AccountSNs = accountSNs;
	}

	public void setCommOrderSN(String commOrderSN) {
		CommOrderSN = commOrderSN;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

}
