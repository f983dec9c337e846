/*
 * Holds only a token and a stamp, with no page field, so this request carries no paging value.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class MsgStampListFormModel extends BaseFormModel {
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

	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/msg/stamplist/";
	}

}
