/*
 * Request form asking for one order's detail on the planner side. The order is picked by OrderID
 * and sent with the login token and timestamp to the path getKey returns.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class OrderDetailPlannerFormModel extends BaseFormModel{
	public String OrderID;
	
	public String Token;// 登录时返回的 Token
	
	public String Stamp;// 时间戳
	
	
	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		OrderID = orderID;
	}

	 

	@Override
	public String getKey() {
		return "/api/order/GetPlannerOrderDetail";
	}

	public String getToken()
	{
		return Token;
	}

	public void setToken(String token)
	{
		Token = token;
	}

	public String getStamp()
	{
		return Stamp;
	}

	public void setStamp(String stamp)
	{
		Stamp = stamp;
	}
	
	
}
