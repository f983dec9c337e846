/*
 * Holds just a token and a stamp for listing orders. Unlike the other list models, it has no page
 * field.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class OrderSolorListFormModel extends BaseFormModel {
	/**
	 * 令牌
	 */
	public String Token;
	/**
	 * 日期戳
	 */
	public String Stamp;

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

	@Override
	public String getKey() {
		return "/api/Order/GetSolorOrders";
	}
}
