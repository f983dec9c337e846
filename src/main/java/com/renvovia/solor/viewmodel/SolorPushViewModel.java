/*
 * Holds one result set made of three public lists: category entries, pushed account entries and
 * advertising entries. Each list is exposed both as a field and through a getter/setter pair that
 * reads or assigns that same field. No method copies, checks or defaults anything, so a list that
 * was never set reads as null, and a setter keeps the caller's list object itself, so later edits
 * to it show through here.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class SolorPushViewModel {

	
	public List<DictCateXViewModel> CateXs;
	
	
	public List<PushSolorPartModel> Solors;
	
	public List<SettingAdvListViewModel.SettingAdvPartModel> Advs;

	public List<SettingAdvListViewModel.SettingAdvPartModel> getAdvs() {
		return Advs;
	}

	public List<DictCateXViewModel> getCateXs() {
		return CateXs;
	}

	public List<PushSolorPartModel> getSolors() {
		return Solors;
	}
	
	public void setAdvs(List<SettingAdvListViewModel.SettingAdvPartModel> advs) {
		Advs = advs;
	}

	
	public void setCateXs(List<DictCateXViewModel> cateXs) {
		CateXs = cateXs;
	}
	
	public void setSolors(List<PushSolorPartModel> solors) {
		Solors = solors;
	}

	/**
	 * Non-static inner class: each instance needs an enclosing SolorPushViewModel, created as
	 * push.new PushSolorPartModel(), and keeps a reference to it.
	 */
	public class PushSolorPartModel {

		public int AccountSN;

		public String PushSN;

		public String A2Name;

		public int FansAmt;

		public String SignNote;

		/**
		 * isStart and isVIP are plain ints with no range check; whatever value is set is returned
		 * unchanged by the getter.
		 */
		public int isStart;
		
		public String AliasName;
		
		public String CateXName;
		
		public String ImageUrl;
		
		public int isVIP;

		public String getA2Name() {
			return A2Name;
		}

		public int getAccountSN() {
			return AccountSN;
		}

		public String getAliasName() {
			return AliasName;
		}

		public String getCateXName() {
			return CateXName;
		}

		public int getFansAmt() {
			return FansAmt;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public int getIsStart() {
			return isStart;
		}

		public int getIsVIP() {
			return isVIP;
		}

		public String getPushSN() {
			return PushSN;
		}

		public String getSignNote() {
			return SignNote;
		}

		public void setA2Name(String a2Name) {
			A2Name = a2Name;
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

		public void setFansAmt(int fansAmt) {
			FansAmt = fansAmt;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public void setIsStart(int isStart) {
			this.isStart = isStart;
		}

		public void setIsVIP(int isVIP) {
			this.isVIP = isVIP;
		}

		public void setPushSN(String pushSN) {
			PushSN = pushSN;
		}

		public void setSignNote(String signNote) {
			SignNote = signNote;
		}

	}

}
