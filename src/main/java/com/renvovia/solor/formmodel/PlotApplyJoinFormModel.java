/*
 * Holds ApplyPlotSN and ApplyAccountSN, with Stamp and Token, for the ApplyJoinPlot request, whose
 * path getKey supplies.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotApplyJoinFormModel extends BaseFormModel {
	
	public String ApplyPlotSN;
	/**
	 * ApplyAccountSN is a String, while AccountSN in the planner, seller and amigoremovew forms is
	 * an int.
	 */
	public String ApplyAccountSN;
	
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/ApplyJoinPlot";
	}
	
	public String getApplyPlotSN() {
		return ApplyPlotSN;
	}
	public String getApplyAccountSN() {
		return ApplyAccountSN;
	}
	public String getStamp() {
		return Stamp;
	}
	public String getToken() {
		return Token;
	}
	
	
	/**
	 * The parameters shadow the fields, so this. is what stores the values.
	 */
	public void setApplyPlotSN(String ApplyPlotSN) {
		this.ApplyPlotSN = ApplyPlotSN;
	}
	public void setApplyAccountSN(String ApplyAccountSN) {
		this.ApplyAccountSN = ApplyAccountSN;
	}
	public void setStamp(String Stamp) {
		this.Stamp = Stamp;
	}
	public void setToken(String Token) {
		this.Token = Token;
	}
}
