/*
 * Holds what the votecreatew request needs: PlotSN, StepSN, VoteTitle, an int VoteType and
 * ItemTitles, plus Stamp and Token. getKey names the path.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotVoteCreateWFormModel extends BaseFormModel {
	
	public String PlotSN;
	public String StepSN;	
	public String VoteTitle;
	/**
	 * VoteType is an int, so it is zero when it has not been set.
	 */
	public int VoteType;
	/**
	 * ItemTitles is a single String, not a list, and the class applies no splitting or checks to
	 * it.
	 */
	public String ItemTitles;
	
	public String Stamp;
	public String Token;

	@Override
	public String getKey() {
		return "/api/plot/votecreatew/";
	}
	
	public String getPlotSN() {
		return PlotSN;
	}
	public String getStepSN() {
		return StepSN;
	}
	public String getVoteTitle() {
		return VoteTitle;
	}
	public int getVoteType() {
		return VoteType;
	}
	public String getItemTitles() {
		return ItemTitles;
	}
	public String getStamp() {
		return Stamp;
	}
	public String getToken() {
		return Token;
	}

	
	/**
	 * The lower-case parameter names differ from the fields, so plain assignment reaches them.
	 */
	public void setPlotSN(String plotSN) {
		PlotSN = plotSN;
	}
	public void setStepSN(String stepSN) {
		StepSN = stepSN;
	}
	public void setVoteTitle(String voteTitle) {
		VoteTitle = voteTitle;
	}
	public void setVoteType(int voteType) {
		VoteType = voteType;
	}
	public void setItemTitles(String itemTitles) {
		ItemTitles = itemTitles;
	}
	public void setStamp(String stamp) {
		Stamp = stamp;
	}
	public void setToken(String token) {
		Token = token;
	}

}
