/*
 * Holds a list of plot summaries, each a PlotInforPartModel with a plot id and title, a status,
 * and an account number, alias, image URL and sign note. Entries are built against the list model
 * as owner and then supplied through setPlots; fields and accessors share the same storage with no
 * checks.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class PlotListViewModel {
	/**
	 * Returned by reference, so a caller that edits the result changes this model; null until set.
	 */
	public List<PlotListViewModel.PlotInforPartModel> Plots;

	public List<PlotListViewModel.PlotInforPartModel> getPlots() {
		return this.Plots;
	}

	public void setPlots(List<PlotListViewModel.PlotInforPartModel> plots) {
		this.Plots = plots;
	}

	public static class PlotInforPartModel {
		public int AccountSN;

		public String AliasName;

		public String ImageUrl;

		public String PlotSN;

		public String PlotTitle;

		public String SignNote;

		/**
		 * Any int is accepted; an entry built without setStatus reads 0.
		 */
		public int Status;

		// owning model; kept out of serialization
		final transient PlotListViewModel owner;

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

		public void setAccountSN(int accountSN) {
			this.AccountSN = accountSN;
		}

		public void setAliasName(String aliasName) {
			this.AliasName = aliasName;
		}

		public void setImageUrl(String imageUrl) {
			this.ImageUrl = imageUrl;
		}

		public void setPlotSN(String plotSN) {
			this.PlotSN = plotSN;
		}

		public void setPlotTitle(String plotTitle) {
			this.PlotTitle = plotTitle;
		}

		public void setSignNote(String signNote) {
			this.SignNote = signNote;
		}

		public void setStatus(int status) {
			this.Status = status;
		}

	}
}
