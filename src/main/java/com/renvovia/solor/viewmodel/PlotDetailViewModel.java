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

	public void setSteps(List<PlotDetailViewModel.PlotStepPartModel> Steps1) {
		this.Steps = Steps1;
	}

	/**
	 * Image entry for a step, holding a transient reference to its plot model, which is left out of
	 * serialization.
	 */
	public static class Imagess {
		public String ImageSN;

		public String ImageUrl;

		// owning model; kept out of serialization
		final transient PlotDetailViewModel owner;

		/**
		 * This is the only constructor, so every entry needs an owner argument.
		 */
		public Imagess(PlotDetailViewModel model) {
			this.owner = model;
		}

		public String getImageSN() {
			return this.ImageSN;
		}

		public String getImageUrl() {
			return this.ImageUrl;
		}

		public void setImageSN(String ImageSN1) {
			this.ImageSN = ImageSN1;
		}

		public void setImageUrl(String ImageUrl1) {
			this.ImageUrl = ImageUrl1;
		}
	}

	/**
	 * Owned by the plot model rather than the step list, through a transient reference.
	 */
	public static class PlotStepPartModel {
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
		public List<Imagess> Images;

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

		public void setImages(List<Imagess> Images1) {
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
}
