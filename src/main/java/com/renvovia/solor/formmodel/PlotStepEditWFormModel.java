/*
 * Holds PlotSN, StepSN, StepTitle, Note, EndTime, ImageUrl and TipsType, with Stamp and Token, for
 * the stepeditw request whose path getKey returns. Its content fields match those of
 * PlotStepCreateWFormModel; StepSN is the field this form adds.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotStepEditWFormModel extends BaseFormModel {
	
	public String PlotSN;
	public String StepSN;
	public String StepTitle;
	public String Note;
	/**
	 * EndTime is a plain String; the class applies no format or check to it.
	 */
	public String EndTime;
	public String ImageUrl;	
	/**
	 * TipsType is the only int field, so it reads as zero when it has not been set.
	 */
	public int TipsType;
	
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/stepeditw/";
	}
	
	public String getPlotSN() {
		return PlotSN;
	}
	public String getStepSN() {
		return StepSN;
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
	 * The parameters start in lower case, so these setters assign without this.
	 */
	public void setPlotSN(String plotSN) {
		PlotSN = plotSN;
	}
	public void setStepSN(String stepSN) {
		StepSN = stepSN;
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
