/*
 * Holds one plot's detail: ids, title, creation and end dates with week numbers, several counts,
 * an edit flag, a status and a list of steps. Each PlotStepPartModel carries its own dates, tips
 * fields, sort id and a list of Imagess entries, so the data forms a tree of plot, steps and step
 * images. Both nested types take this plot as owner in their constructors, so the plot is created
 * before its steps and images, which are then placed with setSteps and setImages. Accessors read
 * and write fields directly without copies or checks.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class PlotDetailViewModel {
	public int AmigoAmt;

	/**
	 * An int flag rather than a boolean; nothing here limits it to particular values.
	 */
	public int CanEdit;

	public String CreateDate;

	/**
	 * CreateWeek is stored apart from CreateDate and is never computed from it, so callers that
	 * change one must set the other themselves; the same holds for EndDate and EndWeek.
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
	 * Null until setSteps; the list keeps whatever order the caller supplies, and SortID on each
	 * step is not used here to reorder it.
	 */
	public List<PlotDetailViewModel.PlotStepPartModel> Steps;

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

	public List<PlotDetailViewModel.PlotStepPartModel> getSteps() {
		return this.Steps;
	}

	public void setAmigoAmt(int amigoAmt) {
		this.AmigoAmt = amigoAmt;
	}

	public void setCanEdit(int canEdit) {
		this.CanEdit = canEdit;
	}

	public void setCreateDate(String createDate) {
		this.CreateDate = createDate;
	}

	public void setCreateWeek(int createWeek) {
		this.CreateWeek = createWeek;
	}

	public void setEndDate(String endDate) {
		this.EndDate = endDate;
	}

	public void setEndWeek(int endWeek) {
		this.EndWeek = endWeek;
	}

	public void setPlannerSN(int plannerSN) {
		this.PlannerSN = plannerSN;
	}

	public void setPlotSN(String plotSN) {
		this.PlotSN = plotSN;
	}

	public void setPlotTitle(String plotTitle) {
		this.PlotTitle = plotTitle;
	}

	public void setSellerAmt(int sellerAmt) {
		this.SellerAmt = sellerAmt;
	}

	public void setSolorAmt(int solorAmt) {
		this.SolorAmt = solorAmt;
	}

	public void setStatus(int status) {
		this.Status = status;
	}

	public void setSteps(List<PlotDetailViewModel.PlotStepPartModel> steps) {
		this.Steps = steps;
	}

	/**
	 * An image entry of a step; its owner is the outer plot, not the step whose Images list holds
	 * it.
	 */
	public static class Imagess {
		public String ImageSN;

		public String ImageUrl;

		// owning model; kept out of serialization
		final transient PlotDetailViewModel owner;

		public Imagess(PlotDetailViewModel model) {
			this.owner = model;
		}

		public String getImageSN() {
			return this.ImageSN;
		}

		public String getImageUrl() {
			return this.ImageUrl;
		}

		public void setImageSN(String imageSN) {
			this.ImageSN = imageSN;
		}

		public void setImageUrl(String imageUrl) {
			this.ImageUrl = imageUrl;
		}
	}

	public static class PlotStepPartModel {
		public int CentAmt;

		public int CentLatest;

		public String CreateDate;

		public int CreateWeek;

		public String EndDate;

		public int EndWeek;

		public String ImageUrl;

		/**
		 * Kept apart from the single ImageUrl above; nothing here keeps that URL in step with any
		 * entry of this list.
		 */
		public List<Imagess> Images;

		/**
		 * IsToped and StepStatus are ints stored as given, reading 0 when unset.
		 */
		public int IsToped;

		public String Note;

		public int SortID;

		public String StepSN;

		public int StepStatus;

		public String StepTitle;

		/**
		 * TipsTime is a string and TipsType an int; they are set independently with no check that
		 * they agree.
		 */
		public String TipsTime;

		public int TipsType;

		// owning model; kept out of serialization
		final transient PlotDetailViewModel owner;

		/**
		 * The step records its plot only here; adding it to the plot's Steps list is a separate
		 * call.
		 */
		public PlotStepPartModel(PlotDetailViewModel model) {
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

		public List<Imagess> getImages() {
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

		public void setCentAmt(int centAmt) {
			this.CentAmt = centAmt;
		}

		public void setCentLatest(int centLatest) {
			this.CentLatest = centLatest;
		}

		public void setCreateDate(String createDate) {
			this.CreateDate = createDate;
		}

		public void setCreateWeek(int createWeek) {
			this.CreateWeek = createWeek;
		}

		public void setEndDate(String endDate) {
			this.EndDate = endDate;
		}

		public void setEndWeek(int endWeek) {
			this.EndWeek = endWeek;
		}

		public void setImageUrl(String imageUrl) {
			this.ImageUrl = imageUrl;
		}

		public void setImages(List<Imagess> images) {
			this.Images = images;
		}

		public void setIsToped(int isToped) {
			this.IsToped = isToped;
		}

		public void setNote(String note) {
			this.Note = note;
		}

		public void setSortID(int sortID) {
			this.SortID = sortID;
		}

		public void setStepSN(String stepSN) {
			this.StepSN = stepSN;
		}

		public void setStepStatus(int stepStatus) {
			this.StepStatus = stepStatus;
		}

		public void setStepTitle(String stepTitle) {
			this.StepTitle = stepTitle;
		}

		public void setTipsTime(String tipsTime) {
			this.TipsTime = tipsTime;
		}

		public void setTipsType(int tipsType) {
			this.TipsType = tipsType;
		}

	}
}
