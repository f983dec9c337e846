package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * Owned by the plot model rather than the step list, through a transient reference.
 */
public class PlotDetailViewModel$PlotStepPartModel {
	public int CentAmt;

	public int CentLatest;

	public String CreateDate;

	public int CreateWeek;

	public String EndDate;

	public int EndWeek;

	/**
	 * ImageUrl here is a separate field from the URLs in Images, and nothing keeps them
	 * consistent.
	 */
	public String ImageUrl;

	/**
	 * Stored by reference; may be null.
	 */
	public List<PlotDetailViewModel$Imagess> Images;

	/**
	 * IsToped, StepStatus and TipsType are ints and read as 0 when unset.
	 */
	public int IsToped;

	public String Note;

	/**
	 * The list keeps the order it was given; SortID is only a value and is not enforced here.
	 */
	public int SortID;

	public String StepSN;

	public int StepStatus;

	public String StepTitle;

	/**
	 * TipsTime is kept as text, while TipsType is numeric.
	 */
	public String TipsTime;

	public int TipsType;

	// owning model; kept out of serialization
	final transient PlotDetailViewModel owner;

	/**
	 * This is the only constructor, so every step needs an owner argument.
	 */
	public PlotDetailViewModel$PlotStepPartModel(PlotDetailViewModel model) {
		this.owner = model;
	}

	public int getCentAmt() {
		return this.CentAmt;
	}

	public int getCentLatest() {
		return this.CentLatest;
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

	public String getImageUrl() {
		return this.ImageUrl;
	}

	public List<PlotDetailViewModel$Imagess> getImages() {
		return this.Images;
	}

	public int getIsToped() {
		return this.IsToped;
	}

	public String getNote() {
		return this.Note;
	}

	public int getSortID() {
		return this.SortID;
	}

	public String getStepSN() {
		return this.StepSN;
	}

	public int getStepStatus() {
		return this.StepStatus;
	}

	public String getStepTitle() {
		return this.StepTitle;
	}

	public String getTipsTime() {
		return this.TipsTime;
	}

	public int getTipsType() {
		return this.TipsType;
	}

	public void setCentAmt(int CentAmt1) {
		this.CentAmt = CentAmt1;
	}

	public void setCentLatest(int CentLatest1) {
		this.CentLatest = CentLatest1;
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

	public void setImageUrl(String ImageUrl1) {
		this.ImageUrl = ImageUrl1;
	}

	public void setImages(List<PlotDetailViewModel$Imagess> Images1) {
		this.Images = Images1;
	}

	public void setIsToped(int IsToped1) {
		this.IsToped = IsToped1;
	}

	public void setNote(String Note1) {
		this.Note = Note1;
	}

	public void setSortID(int SortID1) {
		this.SortID = SortID1;
	}

	public void setStepSN(String StepSN1) {
		this.StepSN = StepSN1;
	}

	public void setStepStatus(int StepStatus1) {
		this.StepStatus = StepStatus1;
	}

	public void setStepTitle(String StepTitle1) {
		this.StepTitle = StepTitle1;
	}

	public void setTipsTime(String TipsTime1) {
		this.TipsTime = TipsTime1;
	}

	public void setTipsType(int TipsType1) {
		this.TipsType = TipsType1;
	}

}
