/*
 * Bundles PlotSN and StepSN, with Stamp and Token, for the StepCancelW request; getKey overrides
 * the base class to name it.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotStepCancelWFormModel extends BaseFormModel {
	
	public String PlotSN;
	/**
	 * Both are Strings, so each is null until set.
	 */
	public String StepSN;
		
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/StepCancelW/";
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
	 * The parameters shadow the fields, so this. is what stores the values.
	 */
	public void setPlotSN(String PlotSN) {
		this.PlotSN = PlotSN;
	}
	public void setStepSN(String StepSN) {
		this.StepSN = StepSN;
	}
	public void setStamp(String Stamp) {
		this.Stamp = Stamp;
	}
	public void setToken(String Token) {
		this.Token = Token;
	}

}
