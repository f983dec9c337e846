/*
 * Holds a list of entries, each with an account number, account type, image URL, alias, note and
 * crossed flag. It does not extend the form base class and has no key, so it only holds data.
 */
package com.renvovia.solor.formmodel;

import java.util.List;

public class AmigoAmigoListViewModel {
	/**
	 * Null until set, so code that iterates it must check for null first.
	 */
	public List<AmigoAmigoDetailPartModel> Amigos;

	public List<AmigoAmigoDetailPartModel> getAmigos() {
		return Amigos;
	}

	public void setAmigos(List<AmigoAmigoDetailPartModel> amigos) {
		Amigos = amigos;
	}

	/**
	 * A non-static inner class, so creating an entry needs an enclosing AmigoAmigoListViewModel,
	 * and each entry keeps a reference to it.
	 */
	public class AmigoAmigoDetailPartModel {
		public int AccountSN;
		public int AccountType;// 账户类型

		public String ImageUrl;

		public int getAccountSN() {
			return AccountSN;
		}

		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}

		public int getAccountType() {
			return AccountType;
		}

		public void setAccountType(int accountType) {
			AccountType = accountType;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public String getAliasName() {
			return AliasName;
		}

		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}

		public String getNote() {
			return Note;
		}

		public void setNote(String note) {
			Note = note;
		}

		public int getIsCrossed() {
			return IsCrossed;
		}

		public void setIsCrossed(int isCrossed) {
			IsCrossed = isCrossed;
		}

		public String AliasName;
		public String Note;
		/**
		 * Kept as an int, not a boolean, so it holds whatever number is assigned.
		 */
		public int IsCrossed;

	}
}
