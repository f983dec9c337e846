/*
 * Holds one PlotSN plus Stamp and Token for the plotdetail request; getKey overrides the base
 * class to name that path.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotDetailFormModel extends BaseFormModel {

	public String PlotSN;
	
	public String Stamp;
	public String Token;
	
		
	@Override
	public String getKey() {
		return "/api/plot/plotdetail/";
	}
	
	public String getPlotSN() {
		return PlotSN;
	}
	public String getStamp() {
		return Stamp;
	}
	public String getToken() {
		return Token;
	}
	
	
	/**
	 * this. is required because the parameter hides the field of the same name.
	 */
	public void setPlotSN(String PlotSN) {
		this.PlotSN = PlotSN;
	}
	public void setStamp(String Stamp) {
		this.Stamp = Stamp;
	}
	public void setToken(String Token) {
		this.Token = Token;
	}
}
