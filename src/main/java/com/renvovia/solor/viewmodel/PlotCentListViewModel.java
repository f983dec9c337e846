package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * Step and Images use part types defined by PlotStepCreateViewModel, not by this class. All three
 * fields may be null.
 */
public class PlotCentListViewModel {
	public List<PlotCentListViewModel$PlotCentListPartModel> Cents;

	public List<PlotStepCreateViewModel$PlotImageListPartModel> Images;

	public PlotStepCreateViewModel$PlotStepCmnPartModel Step;

	public List<PlotCentListViewModel$PlotCentListPartModel> getCents() {
		return this.Cents;
	}

	public List<PlotStepCreateViewModel$PlotImageListPartModel> getImages() {
		return this.Images;
	}

	public PlotStepCreateViewModel$PlotStepCmnPartModel getStep() {
		return this.Step;
	}

	public void setCents(List<PlotCentListViewModel$PlotCentListPartModel> Cents1) {
		this.Cents = Cents1;
	}

	public void setImages(List<PlotStepCreateViewModel$PlotImageListPartModel> Images1) {
		this.Images = Images1;
	}

	public void setStep(PlotStepCreateViewModel$PlotStepCmnPartModel Step1) {
		this.Step = Step1;
	}

}
