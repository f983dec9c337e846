/*
 * Holds a plot number, a token, a stamp, an account number and a status for answering an invite.
 * PlotSN is a String while AccountSN is an int, so callers pass them in different types. Status
 * and AccountSN are 0 until set, and only getKey is overridden.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * @desc 处理邀请
 */
public class MsgHandleWFormModel extends BaseFormModel {

	public String getPlotSN() {
		return PlotSN;
	}

	public void setPlotSN(String plotSN) {
		PlotSN = plotSN;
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

	public int getAccountSN() {
		return AccountSN;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String PlotSN;
	public String Stamp;
	public String Token;
	public int AccountSN;
	/**
	 * 邀请的回应状态
	 */
	public int Status;

	@Override
	public String getKey() {
		return "/api/msg/handlew/";
	}

}
