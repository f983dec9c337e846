/*
 * Supplies PlotSN and StepSN, with Stamp and Token, to the imagecreatew request, whose path comes
 * from getKey.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotImageCreateWFormModel extends BaseFormModel {
	
	public String PlotSN;
	/**
	 * Both are Strings, so each stays null until its setter runs.
	 */
	public String StepSN;	
	
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/imagecreatew/";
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
	 * Parameter names differ in case from the fields, so plain assignment reaches the fields.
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
