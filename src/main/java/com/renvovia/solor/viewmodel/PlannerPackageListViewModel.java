/*
 * Models a list of packages, where each PlannerPackagePartModel carries an owner account number
 * and alias, prices as text, an image, a name, a package id, a note and its own list of
 * SolorInforPartModel rows. SolorInforPartModel holds per-account details such as category,
 * counters and profile text. Both nested types are Serializable inner classes, so building them
 * needs an enclosing PlannerPackageListViewModel instance. Values pass through unchanged; no
 * method computes anything.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class PlannerPackageListViewModel {
	/**
	 * The getter returns this exact list, so callers editing it edit the model.
	 */
	public List<PlannerPackagePartModel> Packages;

	public List<PlannerPackagePartModel> getPackages() {
		return Packages;
	}

	public void setPackages(List<PlannerPackagePartModel> packages) {
		Packages = packages;
	}

	public class PlannerPackagePartModel implements Serializable {
		public int AccountSN;
		public String AliasName;
		/**
		 * BestPrice and Cost are strings here, while SolorInforPartModel stores Cost as a float,
		 * so moving a value between them needs an explicit conversion.
		 */
		public String BestPrice;
		public String Cost;
		public String ImageUrl;
		public String Name;

		public String PackageSN;
		public String SignNote;
		/**
		 * Nested rows for this package; null until a list is set.
		 */
		public List<SolorInforPartModel> Solors;

		public int getAccountSN() {
			return AccountSN;
		}

		public String getAliasName() {
			return AliasName;
		}

		public String getBestPrice() {
			return BestPrice;
		}

		public String getCost() {
			return Cost;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public String getName() {
			return Name;
		}

		public String getPackageSN() {
			return PackageSN;
		}

		public String getSignNote() {
			return SignNote;
		}

		public List<SolorInforPartModel> getSolors() {
			return Solors;
		}

		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}

		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}

		public void setBestPrice(String bestPrice) {
			BestPrice = bestPrice;
		}

		public void setCost(String cost) {
			Cost = cost;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public void setName(String name) {
			Name = name;
		}

		public void setPackageSN(String packageSN) {
			PackageSN = packageSN;
		}

		public void setSignNote(String signNote) {
			SignNote = signNote;
		}

		public void setSolors(List<SolorInforPartModel> solors) {
			Solors = solors;
		}

	}

	/**
	 * Inner class created through an enclosing PlannerPackageListViewModel instance, not through a
	 * PlannerPackagePartModel.
	 */
	public class SolorInforPartModel implements Serializable {
		public int AccountSN;
		public String AliasName;
		public String CateXName;
		public int CateXSN;
		/**
		 * ClickAmt, LikeAmt and PlanAmt are plain ints that read as 0 when never set; nothing here
		 * increments or bounds them.
		 */
		public int ClickAmt;
		public float Cost;
		public String ImageUrl;
		public int isStar;

		public int isVIP;
		public int LikeAmt;
		public int PlanAmt;
		public String Profile;
		public String TrueName;

		public int getAccountSN() {
			return AccountSN;
		}

		public String getAliasName() {
			return AliasName;
		}

		public String getCateXName() {
			return CateXName;
		}

		public int getCateXSN() {
			return CateXSN;
		}

		public int getClickAmt() {
			return ClickAmt;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public int getLikeAmt() {
			return LikeAmt;
		}

		public int getPlanAmt() {
			return PlanAmt;
		}

		public String getProfile() {
			return Profile;
		}

		public String getTrueName() {
			return TrueName;
		}

		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}

		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}

		public void setCateXName(String cateXName) {
			CateXName = cateXName;
		}

		public void setCateXSN(int cateXSN) {
			CateXSN = cateXSN;
		}

		public void setClickAmt(int clickAmt) {
			ClickAmt = clickAmt;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public void setLikeAmt(int likeAmt) {
			LikeAmt = likeAmt;
		}

		public void setPlanAmt(int planAmt) {
			PlanAmt = planAmt;
		}

		public void setProfile(String profile) {
			Profile = profile;
		}

		public void setTrueName(String trueName) {
			TrueName = trueName;
		}

	}
}
