/*
 * Holds a search result as a list of PlotSearchPartModel entries; each entry stores an image URL,
 * a plot id and title, and the int fields IsJoined and Status.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class PlotSearchViewModel
{
	/**
	 * Declared final, so subclasses cannot override it, but Plots is public and can still be
	 * written directly.
	 */
	public final List<PlotSearchViewModel.PlotSearchPartModel> getPlots()
	{
		return Plots;
	}

	public final void setPlots(List<PlotSearchViewModel.PlotSearchPartModel> plots)
	{
		Plots = plots;
	}

	public List<PlotSearchViewModel.PlotSearchPartModel> Plots;

	public class PlotSearchPartModel
	{
		public PlotSearchPartModel()
		{
		}

		public final String getImageUrl()
		{
			return ImageUrl;
		}

		/**
		 * IsJoined is an int rather than a boolean, so any value can be stored; it reads 0 until
		 * set.
		 */
		public final int getIsJoined()
		{
			return IsJoined;
		}

		public final String getPlotSN()
		{
			return PlotSN;
		}

		public final String getPlotTitle()
		{
			return PlotTitle;
		}

		public final int getStatus()
		{
			return Status;
		}

		public final void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public final void setIsJoined(int isJoined)
		{
			IsJoined = isJoined;
		}

		public final void setPlotSN(String plotSN)
		{
			PlotSN = plotSN;
		}

		public final void setPlotTitle(String plotTitle)
		{
			PlotTitle = plotTitle;
		}

		public final void setStatus(int status)
		{
			Status = status;
		}

		public String ImageUrl;
		public int IsJoined;
		public String PlotSN;
		public String PlotTitle;
		public int Status;
	}
}
