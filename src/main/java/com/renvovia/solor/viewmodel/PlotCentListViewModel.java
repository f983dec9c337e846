/*
 * Gathers a list of PlotCentListPartModel entries together with a step and a list of images whose
 * types come from PlotStepCreateViewModel. Only the entry type is defined here, each built against
 * this model as owner; the other two fields just hold references to instances made elsewhere.
 * Entries sit in one flat list, each with its own CentSN and a ParentSN string, and nothing here
 * builds or checks any link between them.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class PlotCentListViewModel {
	public List<PlotCentListViewModel.PlotCentListPartModel> Cents;

	/**
	 * Shares its element type with PlotStepCreateViewModel, so a change to that nested class
	 * changes what this list holds.
	 */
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

	public void setCents(List<PlotCentListViewModel.PlotCentListPartModel> cents) {
		this.Cents = cents;
	}

	public void setImages(List<PlotStepCreateViewModel.PlotImageListPartModel> images) {
		this.Images = images;
	}

	public void setStep(PlotStepCreateViewModel.PlotStepCmnPartModel step) {
		this.Step = step;
	}

	public static class PlotCentListPartModel {
		public int AccountSN;

		public int AccountType;

		public String AliasName;

		/**
		 * At2SN is an int while AtCode and AtNote are strings; the three are set independently and
		 * nothing keeps them consistent.
		 */
		public int At2SN;

		public String AtCode;

		public String AtNote;

		public String CentSN;

		public String CreateTime;

		public String ImageUrl;

		/**
		 * Any int is stored, including negatives; unset it reads 0.
		 */
		public int NiceAmt;

		/**
		 * Held as a plain string; no lookup into Cents is done, so a ParentSN naming no entry in
		 * the list is kept as is.
		 */
		public String ParentSN;

		public String TextNote;

		// owning model; kept out of serialization
		final transient PlotCentListViewModel owner;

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

		public void setAccountSN(int accountSN) {
			this.AccountSN = accountSN;
		}

		public void setAccountType(int accountType) {
			this.AccountType = accountType;
		}

		public void setAliasName(String aliasName) {
			this.AliasName = aliasName;
		}

		public void setAt2SN(int at2SN) {
			this.At2SN = at2SN;
		}

		public void setAtCode(String atCode) {
			this.AtCode = atCode;
		}

		public void setAtNote(String atNote) {
			this.AtNote = atNote;
		}

		public void setCentSN(String centSN) {
			this.CentSN = centSN;
		}

		public void setCreateTime(String createTime) {
			this.CreateTime = createTime;
		}

		public void setImageUrl(String imageUrl) {
			this.ImageUrl = imageUrl;
		}

		public void setNiceAmt(int niceAmt) {
			this.NiceAmt = niceAmt;
		}

		public void setParentSN(String parentSN) {
			this.ParentSN = parentSN;
		}

		public void setTextNote(String textNote) {
			this.TextNote = textNote;
		}

	}
}
