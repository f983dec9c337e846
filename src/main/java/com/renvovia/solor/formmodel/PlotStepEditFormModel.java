/*
 * Carries PlotSN and StepSN, with Stamp and Token, for the stepedit request; unlike
 * PlotStepEditWFormModel, it has no title, note or other step content fields.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotStepEditFormModel extends BaseFormModel {
	
	public String PlotSN;
	/**
	 * Both are Strings, so each is null until set.
	 */
	public String StepSN;
		
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/stepedit/";
	}
	
	public String getPlotSN() {
		return PlotSN;
	}
	public String getStepSN() {
		return StepSN;
	}
	public String getStamp() {
		return Stamp;
	}
	public String getToken() {
		return Token;
	}

	/**
	 * The lower-case parameters differ from the fields, so plain assignment needs no this.
	 */
	public void setPlotSN(String plotSN) {
		PlotSN = plotSN;
	}
	public void setStepSN(String stepSN) {
		StepSN = stepSN;
	}
	public void setStamp(String stamp) {
		Stamp = stamp;
	}
	public void setToken(String token) {
		Token = token;
	}

}
