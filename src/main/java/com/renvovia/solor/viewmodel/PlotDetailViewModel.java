package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * Data holder for one plot. The int counters and flags read as 0 when unset, and the String fields
 * read as null.
 */
public class PlotDetailViewModel {
	public int AmigoAmt;

	/**
	 * CanEdit is an int rather than a boolean.
	 */
	public int CanEdit;

	public String CreateDate;

	/**
	 * CreateWeek and EndWeek are ints stored apart from the date strings, so nothing here keeps
	 * each pair in step.
	 */
	public int CreateWeek;

	public String EndDate;

	public int EndWeek;

	public int PlannerSN;

	public String PlotSN;

	public String PlotTitle;

	public int SellerAmt;

	public int SolorAmt;

	public int Status;

	/**
	 * Stored as given, with no copy and no ordering; the entries carry their own SortID.
	 */
	public List<PlotDetailViewModel$PlotStepPartModel> Steps;

	public int getAmigoAmt() {
		return this.AmigoAmt;
	}

	public int getCanEdit() {
		return this.CanEdit;
	}

	public String getCreateDate() {
		return this.CreateDate;
	}

	public int getCreateWeek() {
		return this.CreateWeek;
	}

	public String getEndDate() {
		return this.EndDate;
	}

	public int getEndWeek() {
		return this.EndWeek;
	}

	public int getPlannerSN() {
		return this.PlannerSN;
	}

	public String getPlotSN() {
		return this.PlotSN;
	}

	public String getPlotTitle() {
		return this.PlotTitle;
	}

	public int getSellerAmt() {
		return this.SellerAmt;
	}

	public int getSolorAmt() {
		return this.SolorAmt;
	}

	public int getStatus() {
		return this.Status;
	}

	public List<PlotDetailViewModel$PlotStepPartModel> getSteps() {
		return this.Steps;
	}

	public void setAmigoAmt(int AmigoAmt1) {
		this.AmigoAmt = AmigoAmt1;
	}

	public void setCanEdit(int CanEdit1) {
		this.CanEdit = CanEdit1;
	}

	public void setCreateDate(String CreateDate1) {
		this.CreateDate = CreateDate1;
	}

	public void setCreateWeek(int CreateWeek1) {
		this.CreateWeek = CreateWeek1;
	}

	public void setEndDate(String EndDate1) {
		this.EndDate = EndDate1;
	}

	public void setEndWeek(int EndWeek1) {
		this.EndWeek = EndWeek1;
	}

	public void setPlannerSN(int PlannerSN1) {
		this.PlannerSN = PlannerSN1;
	}

	public void setPlotSN(String PlotSN1) {
		this.PlotSN = PlotSN1;
	}

	public void setPlotTitle(String PlotTitle1) {
		this.PlotTitle = PlotTitle1;
	}

	public void setSellerAmt(int SellerAmt1) {
		this.SellerAmt = SellerAmt1;
	}

	public void setSolorAmt(int SolorAmt1) {
		this.SolorAmt = SolorAmt1;
	}

	public void setStatus(int Status1) {
		this.Status = Status1;
	}

	public void setSteps(List<PlotDetailViewModel$PlotStepPartModel> Steps1) {
		this.Steps = Steps1;
	}
}
