package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * Wraps the plot list; Plots may be null.
 */
public class PlotListViewModel {
	public List<PlotListViewModel$PlotInforPartModel> Plots;

	public List<PlotListViewModel$PlotInforPartModel> getPlots() {
		return this.Plots;
	}

	public void setPlots(List<PlotListViewModel$PlotInforPartModel> Plots1) {
		this.Plots = Plots1;
	}

}
