/*
 * Holds PlotSN, StepTitle, Note, EndTime, ImageUrl and TipsType, plus Stamp and Token, for the
 * stepcreatew request, whose path getKey names. PlotStepEditWFormModel carries these same fields
 * plus a StepSN.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotStepCreateWFormModel extends BaseFormModel {
	
	public String PlotSN;
	public String StepTitle;
	public String Note;
	/**
	 * EndTime is a plain String; the class does no parsing or checking of it.
	 */
	public String EndTime;
	public String ImageUrl;	
	/**
	 * TipsType is the only int field here, so it is zero until setTipsType is called.
	 */
	public int TipsType;
	
	public String Stamp;
	public String Token;
	
	@Override
	public String getKey() {
		return "/api/plot/stepcreatew/";
	}
	
	public String getPlotSN() {
		return PlotSN;
	}
	public String getStepTitle() {
		return StepTitle;
	}
	public String getNote() {
		return Note;
	}
	public String getEndTime() {
		return EndTime;
	}
	public String getStamp() {
		return Stamp;
	}
	public String getToken() {
		return Token;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public int getTipsType() {
		return TipsType;
	}

	
	/**
	 * The lower-case parameter names differ from the fields, so the setters assign without this.
	 */
	public void setPlotSN(String plotSN) {
		PlotSN = plotSN;
	}
	public void setStepTitle(String stepTitle) {
		StepTitle = stepTitle;
	}
	public void setNote(String note) {
		Note = note;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public void setStamp(String stamp) {
		Stamp = stamp;
	}
	public void setToken(String token) {
		Token = token;
	}	
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public void setTipsType(int tipsType) {
		TipsType = tipsType;
	}
}
