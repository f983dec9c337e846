package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * Holds a token, a stamp and an order ID for an order detail lookup. OrderConfirmFormModel extends
 * this class and overrides only getKey, so any field added here also appears there.
 */
public class OrderDetailSolorFormModel extends BaseFormModel {
	/**
	 * Token: 令牌
	 */
	public String Token;
	/**
	 * Stamp: 日期戳
	 */
	public String Stamp;
	/**
	 * OrderID: 订单号
	 */
	public String OrderID;

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		OrderID = orderID;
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

	@Override
	public String getKey() {
		return "/api/Order/GetSolorOrderDetail";
	}
}
