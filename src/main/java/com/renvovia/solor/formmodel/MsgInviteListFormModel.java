/*
 * Holds a token, a stamp and a page for the paged invite list. It has the same three fields as the
 * notify list model and differs only in its key.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * @desc 邀请函列表
 */
public class MsgInviteListFormModel extends BaseFormModel {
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

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	public String Stamp;
	public String Token;
	public int Page;

	@Override
	public String getKey() {
		return "/api/msg/invitelist/";
	}

}
