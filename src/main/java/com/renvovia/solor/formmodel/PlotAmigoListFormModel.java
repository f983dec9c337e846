/*
 * Holds PlotSN and Page, with Stamp and Token, for the amigolist request; getKey overrides the
 * base class to give that path.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotAmigoListFormModel extends BaseFormModel {
	
	public String PlotSN;
	/**
	 * Page is an int, so it reads as zero until setPage is called.
	 */
	public int Page;
	
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/amigolist/";
	}
	
	public String getPlotSN() {
		return PlotSN;
	}
	public int getPage() {
		return Page;
	}
	public String getStamp() {
		return Stamp;
	}
	public String getToken() {
		return Token;
	}
	
	
	public void setPlotSN(String PlotSN) {
		this.PlotSN = PlotSN;
	}
	public void setPage(int Page) {
		this.Page = Page;
	}
	public void setStamp(String Stamp) {
		this.Stamp = Stamp;
	}
	public void setToken(String Token) {
		this.Token = Token;
	}
}
