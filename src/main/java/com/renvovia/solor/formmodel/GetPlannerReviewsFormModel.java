/*
 * Request form for fetching a planner's reviews page by page. Page selects the page, AccountSN
 * names the planner, and Token and Stamp go with the request to the path getKey returns.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * *********************************************************
 * <pre>
 * 类说明：获取策划师的评论
 * </pre>
 * ***********************************************************
 */
public class GetPlannerReviewsFormModel extends BaseFormModel {
	/**
	 * Page is an int, so it is 0 until set.
	 */
	public int Page;
	public int AccountSN;
	public String Token;
	public String Stamp;

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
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

	@Override
	public String getKey() {
		return "/api/review/getplannerreviews/";
	}
}
