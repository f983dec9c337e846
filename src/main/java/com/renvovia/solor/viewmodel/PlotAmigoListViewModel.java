/*
 * Holds a list of account entries, each a PlotAmigoPartModel with account number and type, alias,
 * image URL, note, role type and sign note. Each entry is created against the list model that will
 * hold it and then placed in Amigos; accessors read and write fields directly without copies or
 * checks.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class PlotAmigoListViewModel {
	/**
	 * Null until setAmigos; the getter returns this same list, so adding to its result adds to the
	 * model.
	 */
	public List<PlotAmigoListViewModel.PlotAmigoPartModel> Amigos;

	public List<PlotAmigoListViewModel.PlotAmigoPartModel> getAmigos() {
		return this.Amigos;
	}

	public void setAmigos(List<PlotAmigoListViewModel.PlotAmigoPartModel> amigos) {
		this.Amigos = amigos;
	}

	public static class PlotAmigoPartModel {
		/**
		 * AccountSN, AccountType and RoleType are ints that read 0 when never set.
		 */
		public int AccountSN;

		public int AccountType;

		public String AliasName;

		public String ImageUrl;

		public String Note;

		public int RoleType;

		public String SignNote;

		// owning model; kept out of serialization
		final transient PlotAmigoListViewModel owner;

		public PlotAmigoPartModel(PlotAmigoListViewModel model) {
			this.owner = model;
		}

		public int getAccountSN() {
			return this.AccountSN;
		}

		public int getAccountType() {
			return this.AccountType;
		}

		public String getAliasName() {
			return this.AliasName;
		}

		public String getImageUrl() {
			return this.ImageUrl;
		}

		public String getNote() {
			return this.Note;
		}

		public int getRoleType() {
			return this.RoleType;
		}

		public String getSignNote() {
			return this.SignNote;
		}

		public void setAccountSN(int accountSN) {
			this.AccountSN = accountSN;
		}

		public void setAccountType(int accountType) {
			this.AccountType = accountType;
		}

		public void setAliasName(String aliasName) {
			this.AliasName = aliasName;
		}

		public void setImageUrl(String imageUrl) {
			this.ImageUrl = imageUrl;
		}

		public void setNote(String note) {
			this.Note = note;
		}

		public void setRoleType(int roleType) {
			this.RoleType = roleType;
		}

		public void setSignNote(String signNote) {
			this.SignNote = signNote;
		}

	}
}
