/*
 * Carries Page, Stamp and Token, and exposes two paths: getKey for the plot list request and
 * getPatternsKey for the patterns request.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotListFormModel extends BaseFormModel {

    /**
     * Page is an int, so an unset page reads as zero.
     */
    public int Page;
	
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/plotlist/";
	}
	
	/**
	 * Path of the plot patterns request; not an override of getKey.
	 */
	public String getPatternsKey() {
		return "/api/plot/getplotpatterns";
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
	
	
	/**
	 * The parameter shadows the field, so this. is what writes it.
	 */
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
