package com.renvovia.solor.viewmodel;

/**
 * Image entry for a step, holding a transient reference to its plot model, which is left out of
 * serialization.
 */
public class PlotDetailViewModel$Imagess {
	public String ImageSN;

	public String ImageUrl;

	// owning model; kept out of serialization
	final transient PlotDetailViewModel owner;

	/**
	 * This is the only constructor, so every entry needs an owner argument.
	 */
	public PlotDetailViewModel$Imagess(PlotDetailViewModel model) {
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
