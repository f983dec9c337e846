/*
 * Holds four lists, one for each part model type (news, plugin, seller and Solor), plus one step
 * record whose type is borrowed from PlotStepCreateViewModel. Every class here only stores values.
 * Getters return the stored field, and setters overwrite it with no checks, copying or conversion,
 * so lists stay null and ints stay 0 until something sets them. The part models are inner classes,
 * not static ones, so each must be created through an existing PlotPushListViewModel instance and
 * keeps a reference to it.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class PlotPushListViewModel
{
	/**
	 * Returns the list object itself rather than a copy, so adding or removing through the result
	 * changes this model; it is null until setNewses or a direct write to Newses assigns it.
	 */
	public List<PlotPushListViewModel.PlotPushNewsPartModel> getNewses()
	{
		return Newses;
	}

	public List<PlotPushListViewModel.PlotPushPluginPartModel> getPlugins()
	{
		return Plugins;
	}

	public List<PlotPushListViewModel.PlotPushSellerPartModel> getSellers()
	{
		return Sellers;
	}

	public List<PlotPushListViewModel.PlotPushSolorPartModel> getSolors()
	{
		return Solors;
	}

	/**
	 * The step type is an inner class of PlotStepCreateViewModel, so building one needs a
	 * PlotStepCreateViewModel instance, for example new PlotStepCreateViewModel().new
	 * PlotStepCmnPartModel().
	 */
	public PlotStepCreateViewModel.PlotStepCmnPartModel getStep()
	{
		return Step;
	}

	/**
	 * Stores the caller's list reference as is, so later changes the caller makes to that list
	 * show up here too.
	 */
	public void setNewses(List<PlotPushListViewModel.PlotPushNewsPartModel> newses)
	{
		Newses = newses;
	}

	public void setPlugins(List<PlotPushListViewModel.PlotPushPluginPartModel> plugins)
	{
		Plugins = plugins;
	}

	public void setSellers(List<PlotPushListViewModel.PlotPushSellerPartModel> sellers)
	{
		Sellers = sellers;
	}

	public void setSolors(List<PlotPushListViewModel.PlotPushSolorPartModel> solors)
	{
		Solors = solors;
	}

	public void setStep(PlotStepCreateViewModel.PlotStepCmnPartModel step)
	{
		Step = step;
	}

	/**
	 * These fields are public as well as reachable through the accessors, so code may bypass the
	 * setters; both paths write the same field.
	 */
	public List<PlotPushListViewModel.PlotPushNewsPartModel> Newses;
	public List<PlotPushListViewModel.PlotPushPluginPartModel> Plugins;
	public List<PlotPushListViewModel.PlotPushSellerPartModel> Sellers;
	public List<PlotPushListViewModel.PlotPushSolorPartModel> Solors;
	public PlotStepCreateViewModel.PlotStepCmnPartModel Step;

	/**
	 * Because this is a non-static inner class, an instance is made with outer.new
	 * PlotPushNewsPartModel(), where outer is a PlotPushListViewModel.
	 */
	public class PlotPushNewsPartModel
	{
		public PlotPushNewsPartModel()
		{
		}

		public String getCreateTime()
		{
			return CreateTime;
		}

		public String getImageUrl()
		{
			return ImageUrl;
		}

		public String getNewsSN()
		{
			return NewsSN;
		}

		public String getNewsTitle()
		{
			return NewsTitle;
		}

		public int getNewsType()
		{
			return NewsType;
		}

		public String getPushSN()
		{
			return PushSN;
		}

		public String getSummary()
		{
			return Summary;
		}

		public void setCreateTime(String createTime)
		{
			CreateTime = createTime;
		}

		public void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public void setNewsSN(String newsSN)
		{
			NewsSN = newsSN;
		}

		public void setNewsTitle(String newsTitle)
		{
			NewsTitle = newsTitle;
		}

		public void setNewsType(int newsType)
		{
			NewsType = newsType;
		}

		public void setPushSN(String pushSN)
		{
			PushSN = pushSN;
		}

		public void setSummary(String summary)
		{
			Summary = summary;
		}

		/**
		 * CreateTime is kept as plain text; nothing in this class parses or checks its format.
		 */
		public String CreateTime;
		public String ImageUrl;
		public String NewsSN;
		public String NewsTitle;
		/**
		 * NewsType is a bare int, so any value is accepted, and it reads 0 until set.
		 */
		public int NewsType;
		public String PushSN;
		public String Summary;
	}

	/**
	 * Shares CreateTime, ImageUrl and PushSN with the other part models here, but its identifier
	 * PluginSN is an int, while NewsSN in the news model is a String.
	 */
	public class PlotPushPluginPartModel
	{
		public PlotPushPluginPartModel()
		{
		}

		public String getCreateTime()
		{
			return CreateTime;
		}

		public String getImageUrl()
		{
			return ImageUrl;
		}

		public int getPluginSN()
		{
			return PluginSN;
		}

		public String getPluginTitle()
		{
			return PluginTitle;
		}

		public int getPluginType()
		{
			return PluginType;
		}

		public String getPushSN()
		{
			return PushSN;
		}

		public void setCreateTime(String createTime)
		{
			CreateTime = createTime;
		}

		public void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public void setPluginSN(int pluginSN)
		{
			PluginSN = pluginSN;
		}

		public void setPluginTitle(String pluginTitle)
		{
			PluginTitle = pluginTitle;
		}

		public void setPluginType(int pluginType)
		{
			PluginType = pluginType;
		}

		public void setPushSN(String pushSN)
		{
			PushSN = pushSN;
		}

		public String CreateTime;
		public String ImageUrl;
		/**
		 * PluginSN and PluginType both default to 0, so these fields alone cannot tell an unset
		 * plugin from one explicitly given 0.
		 */
		public int PluginSN;
		public String PluginTitle;
		public int PluginType;
		public String PushSN;
	}

	public class PlotPushSellerPartModel
	{
		public PlotPushSellerPartModel()
		{
		}

		public int getAccountSN()
		{
			return AccountSN;
		}

		public String getCateXName()
		{
			return CateXName;
		}

		public String getCateXSNs()
		{
			return CateXSNs;
		}

		public String getCreateTime()
		{
			return CreateTime;
		}

		public String getImageUrl()
		{
			return ImageUrl;
		}

		public String getProfile()
		{
			return Profile;
		}

		public String getPushSN()
		{
			return PushSN;
		}

		public void setAccountSN(int accountSN)
		{
			AccountSN = accountSN;
		}

		public void setCateXName(String cateXName)
		{
			CateXName = cateXName;
		}

		public void setCateXSNs(String cateXSNs)
		{
			CateXSNs = cateXSNs;
		}

		public void setCreateTime(String createTime)
		{
			CreateTime = createTime;
		}

		public void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public void setProfile(String profile)
		{
			Profile = profile;
		}

		public void setPushSN(String pushSN)
		{
			PushSN = pushSN;
		}

		public String getSellerName()
		{
			return SellerName;
		}

		public void setSellerName(String sellerName)
		{
			SellerName = sellerName;
		}

		public int AccountSN;
		public String CateXName;
		/**
		 * CateXSNs is a single String despite its plural name; this class does not split or parse
		 * it.
		 */
		public String CateXSNs;
		public String CreateTime;
		public String ImageUrl;
		public String Profile;
		public String PushSN;
		public String SellerName;
	}

	/**
	 * Carries AccountSN and CateXName like the seller model, plus name fields and a FansAmt
	 * counter of its own.
	 */
	public class PlotPushSolorPartModel
	{
		public PlotPushSolorPartModel()
		{
		}

		public String getA2Name()
		{
			return A2Name;
		}

		public int getAccountSN()
		{
			return AccountSN;
		}

		public String getAliasName()
		{
			return AliasName;
		}

		public String getCateXName()
		{
			return CateXName;
		}

		public String getCreateTime()
		{
			return CreateTime;
		}

		public int getFansAmt()
		{
			return FansAmt;
		}

		public String getImageUrl()
		{
			return ImageUrl;
		}

		public String getPushSN()
		{
			return PushSN;
		}

		public String getSignNote()
		{
			return SignNote;
		}

		public void setA2Name(String a2Name)
		{
			A2Name = a2Name;
		}

		public void setAccountSN(int accountSN)
		{
			AccountSN = accountSN;
		}

		public void setAliasName(String aliasName)
		{
			AliasName = aliasName;
		}

		public void setCateXName(String cateXName)
		{
			CateXName = cateXName;
		}

		public void setCreateTime(String createTime)
		{
			CreateTime = createTime;
		}

		public void setFansAmt(int fansAmt)
		{
			FansAmt = fansAmt;
		}

		public void setImageUrl(String imageUrl)
		{
			ImageUrl = imageUrl;
		}

		public void setPushSN(String pushSN)
		{
			PushSN = pushSN;
		}

		public void setSignNote(String signNote)
		{
			SignNote = signNote;
		}

		public String A2Name;
		public int AccountSN;
		public String AliasName;
		public String CateXName;
		public String CreateTime;
		/**
		 * FansAmt is an int, so it cannot exceed Integer.MAX_VALUE, and it reads 0 until set.
		 */
		public int FansAmt;
		public String ImageUrl;
		public String PushSN;
		public String SignNote;
	}
}
