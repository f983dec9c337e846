/*
 * Groups the data types for a plot step. The outer class holds only a list of
 * SettingIconicPartModel entries. Its inner classes describe a step in a short form
 * (PlotStepCmnPartModel) and a fuller form (PlotStepEditPartModel), the step's images, and a vote
 * with its items. PlotStepEditViewModel ties these together by holding iconics, images, one edit
 * step and one vote, and PlotVoteInforPartModel in turn holds the list of vote items. All inner
 * classes are non-static, so each must be created through a PlotStepCreateViewModel instance, and
 * all accessors simply read or assign fields.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class PlotStepCreateViewModel
{
	public List<PlotStepCreateViewModel.SettingIconicPartModel> getIconics()
	{
		return Iconics;
	}

	public void setIconics(List<PlotStepCreateViewModel.SettingIconicPartModel> iconics)
	{
		Iconics = iconics;
	}

	/**
	 * Public like the field behind it, so it can be set with or without setIconics; the stored
	 * list is the caller's own object.
	 */
	public List<PlotStepCreateViewModel.SettingIconicPartModel> Iconics;

	/**
	 * One image of a step, identified by ImageSN as a String and located by ImageUrl.
	 */
	public class PlotImageListPartModel
	{
		public PlotImageListPartModel()
		{
		}

		public final String getImageSN()
		{
			return ImageSN;
		}

		public final String getImageUrl()
		{
			return ImageUrl;
		}

		public final void setImageSN(String imageSN)
		{
			ImageSN = imageSN;
		}

		public final void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public String ImageSN;
		public String ImageUrl;
	}

	/**
	 * PlotPushListViewModel also uses this type for its Step field, so changing these members
	 * affects that class too.
	 */
	public class PlotStepCmnPartModel
	{
		public PlotStepCmnPartModel()
		{
		}

		public final int getCanEdit()
		{
			return CanEdit;
		}

		public final String getImageUrl()
		{
			return ImageUrl;
		}

		public final String getPlotSN()
		{
			return PlotSN;
		}

		public final String getStepSN()
		{
			return StepSN;
		}

		public final int getStepStatus()
		{
			return StepStatus;
		}

		public final String getStepTitle()
		{
			return StepTitle;
		}

		public final void setCanEdit(int canEdit)
		{
			CanEdit = canEdit;
		}

		public final void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public final void setPlotSN(String plotSN)
		{
			PlotSN = plotSN;
		}

		public final void setStepSN(String stepSN)
		{
			StepSN = stepSN;
		}

		public final void setStepStatus(int stepStatus)
		{
			StepStatus = stepStatus;
		}

		public final void setStepTitle(String stepTitle)
		{
			StepTitle = stepTitle;
		}

		/**
		 * CanEdit and StepStatus are ints with no check on their values; both read 0 until set.
		 */
		public int CanEdit;
		public String ImageUrl;
		public String PlotSN;
		public String StepSN;
		public int StepStatus;
		public String StepTitle;
	}

	/**
	 * Repeats every field of PlotStepCmnPartModel and adds EndTime, Note and TipsType. It does not
	 * extend that class, so neither type can be used in place of the other.
	 */
	public class PlotStepEditPartModel
	{
		public PlotStepEditPartModel()
		{
		}

		public final int getCanEdit()
		{
			return CanEdit;
		}

		public final String getEndTime()
		{
			return EndTime;
		}

		public final String getImageUrl()
		{
			return ImageUrl;
		}

		public final String getNote()
		{
			return Note;
		}

		public final String getPlotSN()
		{
			return PlotSN;
		}

		public final String getStepSN()
		{
			return StepSN;
		}

		public final int getStepStatus()
		{
			return StepStatus;
		}

		public final String getStepTitle()
		{
			return StepTitle;
		}

		public final int getTipsType()
		{
			return TipsType;
		}

		public final void setCanEdit(int canEdit)
		{
			CanEdit = canEdit;
		}

		public final void setEndTime(String endTime)
		{
			EndTime = endTime;
		}

		public final void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public final void setNote(String note)
		{
			Note = note;
		}

		public final void setPlotSN(String plotSN)
		{
			PlotSN = plotSN;
		}

		public final void setStepSN(String stepSN)
		{
			StepSN = stepSN;
		}

		public final void setStepStatus(int stepStatus)
		{
			StepStatus = stepStatus;
		}

		public final void setStepTitle(String stepTitle)
		{
			StepTitle = stepTitle;
		}

		public final void setTipsType(int tipsType)
		{
			TipsType = tipsType;
		}

		public int CanEdit;
		/**
		 * EndTime is kept as text, like CreateTime elsewhere; no parsing happens here.
		 */
		public String EndTime;
		public String ImageUrl;
		public String Note;
		public String PlotSN;
		public String StepSN;
		public int StepStatus;
		public String StepTitle;
		public int TipsType;
	}

	/**
	 * Must be created through a PlotStepCreateViewModel instance, yet it holds its own Iconics
	 * list, separate from the outer one.
	 */
	public class PlotStepEditViewModel
	{
		public PlotStepEditViewModel()
		{
		}

		/**
		 * Returns this inner model's Iconics, a different field from the outer class's Iconics, so
		 * setting one does not change the other.
		 */
		public final List<PlotStepCreateViewModel.SettingIconicPartModel> getIconics()
		{
			return Iconics;
		}

		public final List<PlotStepCreateViewModel.PlotImageListPartModel> getImages()
		{
			return Images;
		}

		public final PlotStepCreateViewModel.PlotStepEditPartModel getStep()
		{
			return Step;
		}

		public final PlotStepCreateViewModel.PlotVoteInforPartModel getVote()
		{
			return Vote;
		}

		public final void setIconics(List<PlotStepCreateViewModel.SettingIconicPartModel> iconics)
		{
			Iconics = iconics;
		}

		public final void setImages(List<PlotStepCreateViewModel.PlotImageListPartModel> images)
		{
			Images = images;
		}

		public final void setStep(PlotStepCreateViewModel.PlotStepEditPartModel step)
		{
			Step = step;
		}

		public final void setVote(PlotStepCreateViewModel.PlotVoteInforPartModel vote)
		{
			Vote = vote;
		}

		public List<PlotStepCreateViewModel.SettingIconicPartModel> Iconics;
		public List<PlotStepCreateViewModel.PlotImageListPartModel> Images;
		public PlotStepCreateViewModel.PlotStepEditPartModel Step;
		/**
		 * Vote, Step, Images and Iconics all start null, so readers must handle a missing vote or
		 * step.
		 */
		public PlotStepCreateViewModel.PlotVoteInforPartModel Vote;
	}

	/**
	 * Holds four image slots as separate fields, Image1 to Image4, rather than a list, alongside
	 * the item list and a VoteAmt count.
	 */
	public class PlotVoteInforPartModel
	{
		public PlotVoteInforPartModel()
		{
		}

		public final String getCreateTime()
		{
			return CreateTime;
		}

		public final String getImage1()
		{
			return Image1;
		}

		public final String getImage2()
		{
			return Image2;
		}

		public final String getImage3()
		{
			return Image3;
		}

		public final String getImage4()
		{
			return Image4;
		}

		public final List<PlotStepCreateViewModel.PlotVoteItemListPartModel> getItems()
		{
			return Items;
		}

		public final int getVoteAmt()
		{
			return VoteAmt;
		}

		public final String getVoteSN()
		{
			return VoteSN;
		}

		public final String getVoteTitle()
		{
			return VoteTitle;
		}

		public final int getVoteType()
		{
			return VoteType;
		}

		public final void setCreateTime(String createTime)
		{
			CreateTime = createTime;
		}

		public final void setImage1(String image1)
		{
			Image1 = image1;
		}

		public final void setImage2(String image2)
		{
			Image2 = image2;
		}

		public final void setImage3(String image3)
		{
			Image3 = image3;
		}

		public final void setImage4(String image4)
		{
			Image4 = image4;
		}

		public final void setItems(List<PlotStepCreateViewModel.PlotVoteItemListPartModel> items)
		{
			Items = items;
		}

		public final void setVoteAmt(int voteAmt)
		{
			VoteAmt = voteAmt;
		}

		public final void setVoteSN(String voteSN)
		{
			VoteSN = voteSN;
		}

		public final void setVoteTitle(String voteTitle)
		{
			VoteTitle = voteTitle;
		}

		public final void setVoteType(int voteType)
		{
			VoteType = voteType;
		}

		public String CreateTime;
		public String Image1;
		public String Image2;
		public String Image3;
		public String Image4;
		public List<PlotStepCreateViewModel.PlotVoteItemListPartModel> Items;
		/**
		 * VoteAmt here and VoteAmt on each item are stored separately; nothing in this class
		 * computes one from the other.
		 */
		public int VoteAmt;
		public String VoteSN;
		public String VoteTitle;
		public int VoteType;
	}

	public class PlotVoteItemListPartModel
	{
		public PlotVoteItemListPartModel()
		{
		}

		public final String getItemSN()
		{
			return ItemSN;
		}

		public final String getItemTitle()
		{
			return ItemTitle;
		}

		public final int getVoteAmt()
		{
			return VoteAmt;
		}

		public final void setItemSN(String itemSN)
		{
			ItemSN = itemSN;
		}

		public final void setItemTitle(String itemTitle)
		{
			ItemTitle = itemTitle;
		}

		public final void setVoteAmt(int voteAmt)
		{
			VoteAmt = voteAmt;
		}

		public String ItemSN;
		public String ItemTitle;
		public int VoteAmt;
	}

	/**
	 * IconicSN is an int, while most other ids in this file are Strings.
	 */
	public class SettingIconicPartModel
	{
		public SettingIconicPartModel()
		{
		}

		public final int getIconicSN()
		{
			return IconicSN;
		}

		public final String getIconicTitle()
		{
			return IconicTitle;
		}

		public final String getImageUrl()
		{
			return ImageUrl;
		}

		public final void setIconicSN(int iconicSN)
		{
			IconicSN = iconicSN;
		}

		public final void setIconicTitle(String iconicTitle)
		{
			IconicTitle = iconicTitle;
		}

		public final void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public int IconicSN;
		public String IconicTitle;
		public String ImageUrl;
	}
}
