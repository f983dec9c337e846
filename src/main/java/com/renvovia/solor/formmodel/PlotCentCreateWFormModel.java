/*
 * Gathers what the centcreatew request sends: PlotSN, StepSN, At2SN, ParentSN, AtNote, AtCode and
 * TextNote, plus Stamp and Token. getKey overrides the base class to give that path. Every field
 * is public, so callers can set it directly or through its setter.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotCentCreateWFormModel extends BaseFormModel {
	
	
	public String PlotSN;
	public String StepSN;
	/**
	 * At2SN is the only int field here, so it is zero rather than null when left unset.
	 */
	public int At2SN;
	public String ParentSN;
	public String AtNote;
	public String AtCode;
	public String TextNote;
	
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/centcreatew/";
	}
	
	public String getPlotSN() {
		return PlotSN;
	}
	public String getStepSN() {
		return StepSN;
	}
	public int getAt2SN() {
		return At2SN;
	}
	public String getStamp() {
		return Stamp;
	}
	public String getToken() {
		return Token;
	}
	
	public String getParentSN() {
		return ParentSN;
	}
	public String getAtNote() {
		return AtNote;
	}
	public String getAtCode() {
		return AtCode;
	}
	public String getTextNote() {
		return TextNote;
	}
	
	/**
	 * These parameter names start in lower case and differ from the fields, so the setters can
	 * assign without this.
	 */
	public void setPlotSN(String plotSN) {
		PlotSN = plotSN;
	}
	public void setStepSN(String stepSN) {
		StepSN = stepSN;
	}
	public void setAt2SN(int at2sn) {
		At2SN = at2sn;
	}
	public void setStamp(String stamp) {
		Stamp = stamp;
	}
	public void setToken(String token) {
		Token = token;
	}

	public void setParentSN(String parentSN) {
		ParentSN = parentSN;
	}
	public void setAtNote(String atNote) {
		AtNote = atNote;
	}
	public void setAtCode(String atCode) {
		AtCode = atCode;
	}
	public void setTextNote(String textNote) {
		TextNote = textNote;
	}
}
