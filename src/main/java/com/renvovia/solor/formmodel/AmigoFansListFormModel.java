/*
 * Holds a token, a stamp and a page for the fans list. Its fields and accessors match the amigo
 * list model one for one; only getKey differs.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * Paged list of the accounts following me (fanslist).
 */
public class AmigoFansListFormModel extends BaseFormModel {

	public String Token;
	public String Stamp;
	public int Page;

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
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
		return "/api/amigo/fanslist/";
	}
}
