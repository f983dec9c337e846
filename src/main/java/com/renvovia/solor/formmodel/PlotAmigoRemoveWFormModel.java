/*
 * Bundles PlotSN and AccountSN, with Stamp and Token, for the amigoremovew request, whose path
 * getKey returns.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotAmigoRemoveWFormModel extends BaseFormModel {

	public String PlotSN;
	/**
	 * Unlike PlotSN, this is an int, so it is zero rather than null until set.
	 */
	public int AccountSN;
	
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/amigoremovew/";
	}
	
	public String getPlotSN() {
		return PlotSN;
	}
	public int getAccountSN() {
		return AccountSN;
	}
	public String getStamp() {
		return Stamp;
	}
	public String getToken() {
		return Token;
	}
	
	
	/**
	 * Each setter's parameter has its field's name, so this. is needed to write the field.
	 */
	public void setPlotSN(String PlotSN) {
		this.PlotSN = PlotSN;
	}
	public void setAccountSN(int AccountSN) {
		this.AccountSN = AccountSN;
	}
	public void setStamp(String Stamp) {
		this.Stamp = Stamp;
	}
	public void setToken(String Token) {
		this.Token = Token;
	}

}
