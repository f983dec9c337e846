/*
 * Carries a list of ImageSNs, with Stamp and Token, for the GetStepImageDetail request whose path
 * getKey returns.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

import java.util.List;

public class PlotStepImageDetailFormModel extends BaseFormModel {

	/**
	 * The list is null until setImageSNs or a direct write gives it a value.
	 */
	public List<String> ImageSNs;

	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/GetStepImageDetail";
	}
	
	public List<String> getImageSNs() {
		return ImageSNs;
	}
	
	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}
	
	/**
	 * Stores the caller's list itself, so later changes the caller makes to it show through
	 * getImageSNs.
	 */
	public void setImageSNs(List<String> imageSNs) {
		ImageSNs = imageSNs;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}
}
