/*
 * Request form for the planner's order list. It sends only the login token and timestamp, with no
 * other filter field, to the path getKey returns.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * <pre>
 * 类说明：策划师获取订单列表
 * </pre>
 */
public class OrderPlannerListFormModel extends BaseFormModel {
 
 
	
	public String Token;// 登录时返回的 Token
	
	public String Stamp;// 时间戳

 

	 

	@Override
	public String getKey() {
		return "/api/order/getplannerorders";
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
