/*
 * Wraps a list of MatchSolorPartModel rows, each holding an account number, alias, category name,
 * image URL and profile text, with getters and setters that only read and write the fields.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class MatchSolorViewModel {
	public List<MatchSolorPartModel> Solors;

	public List<MatchSolorPartModel> getSolors() {
		return Solors;
	}

	public void setSolors(List<MatchSolorPartModel> solors) {
		Solors = solors;
	}

	/**
	 * Inner class, so each row needs an enclosing MatchSolorViewModel instance to be created.
	 */
	public class MatchSolorPartModel {
		public int AccountSN;
		public String AliasName;
		public String CateName;
		public String ImageUrl;
		public String Profile;

		public int getAccountSN() {
			return AccountSN;
		}

		public String getAliasName() {
			return AliasName;
		}

		public String getCateName() {
			return CateName;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public String getProfile() {
			return Profile;
		}

		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}

		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}

		public void setCateName(String cateName) {
			CateName = cateName;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public void setProfile(String profile) {
			Profile = profile;
		}

	}
}
