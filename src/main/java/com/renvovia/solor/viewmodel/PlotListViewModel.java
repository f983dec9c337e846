package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * Wraps the plot list; Plots may be null.
 */
public class PlotListViewModel {
	public List<PlotListViewModel.PlotInforPartModel> Plots;

	public List<PlotListViewModel.PlotInforPartModel> getPlots() {
		return this.Plots;
	}

	public void setPlots(List<PlotListViewModel.PlotInforPartModel> Plots1) {
		this.Plots = Plots1;
	}

	/**
	 * Each summary holds a transient reference to its list model.
	 */
	public static class PlotInforPartModel {
		public int AccountSN;

		public String AliasName;

		public String ImageUrl;

		public String PlotSN;

		public String PlotTitle;

		public String SignNote;

		/**
		 * Status is a primitive int and reads as 0 when unset.
		 */
		public int Status;

		// owning model; kept out of serialization
		final transient PlotListViewModel owner;

		/**
		 * This is the only constructor, so every summary needs an owner argument.
		 */
		public PlotInforPartModel(PlotListViewModel model) {
			this.owner = model;
		}

		public int getAccountSN() {
			return this.AccountSN;
		}

		public String getAliasName() {
			return this.AliasName;
		}

		public String getImageUrl() {
			return this.ImageUrl;
		}

		public String getPlotSN() {
			return this.PlotSN;
		}

		public String getPlotTitle() {
			return this.PlotTitle;
		}

		public String getSignNote() {
			return this.SignNote;
		}

		public int getStatus() {
			return this.Status;
		}

		public void setAccountSN(int AccountSN1) {
			this.AccountSN = AccountSN1;
		}

		public void setAliasName(String AliasName1) {
			this.AliasName = AliasName1;
		}

		public void setImageUrl(String ImageUrl1) {
			this.ImageUrl = ImageUrl1;
		}

		public void setPlotSN(String PlotSN1) {
			this.PlotSN = PlotSN1;
		}

		public void setPlotTitle(String PlotTitle1) {
			this.PlotTitle = PlotTitle1;
		}

		public void setSignNote(String SignNote1) {
			this.SignNote = SignNote1;
		}

		public void setStatus(int Status1) {
			this.Status = Status1;
		}

	}
}
