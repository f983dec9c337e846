/*
 * Carries PlotSN, StepSN and an int StepTop, with Stamp and Token, for the StepTOP request; getKey
 * supplies that path.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotStepTopFormModel extends BaseFormModel {

	public String PlotSN;
	public String StepSN;
	/**
	 * StepTop is an int, so it is zero until setStepTop runs, and the setter accepts any int with
	 * no range check.
	 */
	public int StepTop;
	
	public String Stamp;
	public String Token;
	
	@Override
	public String getKey() {
		return "/api/plot/StepTOP/";
	}
	
	public String getPlotSN() {
		return PlotSN;
	}
	public String getStepSN() {
		return StepSN;
	}
	public int getStepTop() {
		return StepTop;
	}
	public String getStamp() {
		return Stamp;
	}
	public String getToken() {
		return Token;
	}
	
	/**
	 * The lower-case parameters differ from the fields, so no this. is needed.
	 */
	public void setPlotSN(String plotSN) {
		PlotSN = plotSN;
	}
	public void setStepSN(String stepSN) {
		StepSN = stepSN;
	}
	public void setStepTop(int stepTop) {
		StepTop = stepTop;
	}
	public void setStamp(String stamp) {
		Stamp = stamp;
	}
	public void setToken(String token) {
		Token = token;
	}

}
