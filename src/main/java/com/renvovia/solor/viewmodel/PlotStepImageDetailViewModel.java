/*
 * Holds a list of step images, each storing an id, a URL and a note, with plain getters and
 * setters.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class PlotStepImageDetailViewModel
{
	public List<PlotStepImageDetailViewModel.PlotImageDetailViewModel> getImages()
	{
		return Images;
	}

	public void setImages(List<PlotStepImageDetailViewModel.PlotImageDetailViewModel> images)
	{
		Images = images;
	}

	public List<PlotStepImageDetailViewModel.PlotImageDetailViewModel> Images;

	/**
	 * Non-static inner class, so it is created through a PlotStepImageDetailViewModel instance,
	 * such as outer.new PlotImageDetailViewModel().
	 */
	public class PlotImageDetailViewModel
	{
		public PlotImageDetailViewModel()
		{
		}

		public String getImageSN()
		{
			return ImageSN;
		}

		public String getImageUrl()
		{
			return ImageUrl;
		}

		public String getNote()
		{
			return Note;
		}

		public void setImageSN(String imageSN)
		{
			ImageSN = imageSN;
		}

		public void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public void setNote(String note)
		{
			Note = note;
		}

		public String ImageSN;
		public String ImageUrl;
		public String Note;
	}
}
