/*
 * Carries Keyword and Page, with Stamp and Token, for the plotsearch request, whose path getKey
 * returns.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotSearchFormModel extends BaseFormModel {
	
	public String Keyword;
    /**
     * Page is an int, so it is zero, not null, until setPage runs.
     */
    public int Page;
    
	
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/plotsearch/";
	}
	
	public String getKeyword() {
		return Keyword;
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
	 * The lower-case parameter differs from the field, so no this. is needed.
	 */
	public void setKeyword(String keyword) {
		Keyword = keyword;
	}
	public void setPage(int page) {
		Page = page;
	}
	
	public void setStamp(String stamp) {
		Stamp = stamp;
	}
	public void setToken(String token) {
		Token = token;
	}
	
}
