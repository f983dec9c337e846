package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * Step and Images use part types defined by PlotStepCreateViewModel, not by this class. All three
 * fields may be null.
 */
public class PlotCentListViewModel {
	public List<PlotCentListViewModel.PlotCentListPartModel> Cents;

	public List<PlotStepCreateViewModel.PlotImageListPartModel> Images;

	public PlotStepCreateViewModel.PlotStepCmnPartModel Step;

	public List<PlotCentListViewModel.PlotCentListPartModel> getCents() {
		return this.Cents;
	}

	public List<PlotStepCreateViewModel.PlotImageListPartModel> getImages() {
		return this.Images;
	}

	public PlotStepCreateViewModel.PlotStepCmnPartModel getStep() {
		return this.Step;
	}

	public void setCents(List<PlotCentListViewModel.PlotCentListPartModel> Cents1) {
		this.Cents = Cents1;
	}

	public void setImages(List<PlotStepCreateViewModel.PlotImageListPartModel> Images1) {
		this.Images = Images1;
	}

	public void setStep(PlotStepCreateViewModel.PlotStepCmnPartModel Step1) {
		this.Step = Step1;
	}

	/**
	 * Each entry is owned through a transient reference, which is left out of serialization.
	 */
	public static class PlotCentListPartModel {
		public int AccountSN;

		public int AccountType;

		public String AliasName;

		public int At2SN;

		public String AtCode;

		public String AtNote;

		public String CentSN;

		public String CreateTime;

		public String ImageUrl;

		/**
		 * NiceAmt is a primitive count and reads as 0 when not set.
		 */
		public int NiceAmt;

		/**
		 * ParentSN and CentSN are Strings, while AccountSN and At2SN are ints, so comparing across
		 * them needs a conversion.
		 */
		public String ParentSN;

		public String TextNote;

		// owning model; kept out of serialization
		final transient PlotCentListViewModel owner;

		/**
		 * This is the only constructor, so every entry needs an owner argument.
		 */
		public PlotCentListPartModel(PlotCentListViewModel model) {
			this.owner = model;
		}

		public int getAccountSN() {
			return this.AccountSN;
		}

		public int getAccountType() {
			return this.AccountType;
		}

		public String getAliasName() {
			return this.AliasName;
		}

		public int getAt2SN() {
			return this.At2SN;
		}

		public String getAtCode() {
			return this.AtCode;
		}

		public String getAtNote() {
			return this.AtNote;
		}

		public String getCentSN() {
			return this.CentSN;
		}

		public String getCreateTime() {
			return this.CreateTime;
		}

		public String getImageUrl() {
			return this.ImageUrl;
		}

		public int getNiceAmt() {
			return this.NiceAmt;
		}

		public String getParentSN() {
			return this.ParentSN;
		}

		public String getTextNote() {
			return this.TextNote;
		}

		public void setAccountSN(int AccountSN1) {
			this.AccountSN = AccountSN1;
		}

		public void setAccountType(int AccountType1) {
			this.AccountType = AccountType1;
		}

		public void setAliasName(String AliasName1) {
			this.AliasName = AliasName1;
		}

		public void setAt2SN(int At2SN1) {
			this.At2SN = At2SN1;
		}

		public void setAtCode(String AtCode1) {
			this.AtCode = AtCode1;
		}

		public void setAtNote(String AtNote1) {
			this.AtNote = AtNote1;
		}

		public void setCentSN(String CentSN1) {
			this.CentSN = CentSN1;
		}

		public void setCreateTime(String CreateTime1) {
			this.CreateTime = CreateTime1;
		}

		public void setImageUrl(String ImageUrl1) {
			this.ImageUrl = ImageUrl1;
		}

		public void setNiceAmt(int NiceAmt1) {
			this.NiceAmt = NiceAmt1;
		}

		public void setParentSN(String ParentSN1) {
			this.ParentSN = ParentSN1;
		}

		public void setTextNote(String TextNote1) {
			this.TextNote = TextNote1;
		}

	}
}
