/*
 * Pairs a list of category entries with a list of search result entries, both public fields
 * mirrored by getter/setter pairs that assign and return the same reference with no copy, check or
 * default. Both the outer class and its entry type implement Serializable, so a result set can be
 * serialized as one object graph, as long as the list and category types it holds are serializable
 * too.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class SolorSearchViewModel implements Serializable {

	public List<DictCateXViewModel> CateXs;

	public List<SolorSearchPartModel> Solors;

	public List<DictCateXViewModel> getCateXs() {
		return CateXs;
	}

	public List<SolorSearchPartModel> getSolors() {
		return Solors;
	}

	public void setCateXs(List<DictCateXViewModel> cateXs) {
		CateXs = cateXs;
	}

	public void setSolors(List<SolorSearchPartModel> solors) {
		Solors = solors;
	}

	/**
	 * Non-static inner class, so each entry is created through an enclosing SolorSearchViewModel
	 * and carries a reference to it, which serialization writes along with the entry.
	 */
	public class SolorSearchPartModel implements Serializable {

		public int AccountSN;

		public String A2Name;

		public String SignNote;

		public String AliasName;

		public int isStart;

		public int FansAmt;

		public String ImageUrl;

		/**
		 * Cost has no getter or setter, so it is reached only through the public field.
		 */
		public String Cost;
		
		public String CateXName;
		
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

		public void setSignNote(String signNote) {
			SignNote = signNote;
		}

	}

}
