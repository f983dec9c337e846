/*
 * Holds a single person record inside a wrapper: the outer model keeps one PersonDetailPartModel
 * in Person, and the part carries names, URLs, a sign note, two counts and several int flags.
 * PlannerDetailViewModel reuses the same part type for its own Person field. A part is built
 * against a PersonDetailViewModel owner, so the wrapper is created first, then the part, then
 * setPerson links them.
 */
package com.renvovia.solor.viewmodel;

public class PersonDetailViewModel {
	/**
	 * Null until setPerson runs, so callers reading getPerson on a fresh wrapper must handle null.
	 */
	public PersonDetailViewModel.PersonDetailPartModel Person;

	public PersonDetailViewModel.PersonDetailPartModel getPerson() {
		return this.Person;
	}

	public void setPerson(PersonDetailViewModel.PersonDetailPartModel person) {
		this.Person = person;
	}

	public static class PersonDetailPartModel {
		public String A1Name;

		public String A2Name;

		public String A3Name;

		public String AliasName;

		/**
		 * AmigoAmt and FansAmt are plain ints with no lower bound; unset they read 0.
		 */
		public int AmigoAmt;

		public int FansAmt;

		public String ImageUrl;

		/**
		 * IsAmigoed and IsCrossed are ints rather than booleans, and any value is stored as given.
		 */
		public int IsAmigoed;

		public int IsCrossed;

		public String NaturUrl;

		public int SexyType;

		public String SignNote;

		// owning model; kept out of serialization
		final transient PersonDetailViewModel owner;

		/**
		 * The part does not set its owner's Person field; the owner reference and setPerson are
		 * separate links, so both must be made.
		 */
		public PersonDetailPartModel(PersonDetailViewModel model) {
			this.owner = model;
		}

		public String getA1Name() {
			return this.A1Name;
		}

		public String getA2Name() {
			return this.A2Name;
		}

		public String getA3Name() {
			return this.A3Name;
		}

		public String getAliasName() {
			return this.AliasName;
		}

		public int getAmigoAmt() {
			return this.AmigoAmt;
		}

		public int getFansAmt() {
			return this.FansAmt;
		}

		public String getImageUrl() {
			return this.ImageUrl;
		}

		public int getIsAmigoed() {
			return this.IsAmigoed;
		}

		public int getIsCrossed() {
			return this.IsCrossed;
		}

		public String getNaturUrl() {
			return this.NaturUrl;
		}

		public int getSexyType() {
			return this.SexyType;
		}

		public String getSignNote() {
			return this.SignNote;
		}

		public void setA1Name(String A1Name) {
			this.A1Name = A1Name;
		}

		public void setA2Name(String A2Name) {
			this.A2Name = A2Name;
		}

		public void setA3Name(String A3Name) {
			this.A3Name = A3Name;
		}

		public void setAliasName(String AliasName) {
			this.AliasName = AliasName;
		}

		public void setAmigoAmt(int AmigoAmt) {
			this.AmigoAmt = AmigoAmt;
		}

		public void setFansAmt(int FansAmt) {
			this.FansAmt = FansAmt;
		}

		public void setImageUrl(String ImageUrl) {
			this.ImageUrl = ImageUrl;
		}

		public void setIsAmigoed(int IsAmigoed) {
			this.IsAmigoed = IsAmigoed;
		}

		public void setIsCrossed(int IsCrossed) {
			this.IsCrossed = IsCrossed;
		}

		public void setNaturUrl(String NaturUrl) {
			this.NaturUrl = NaturUrl;
		}

		public void setSexyType(int SexyType) {
			this.SexyType = SexyType;
		}

		public void setSignNote(String SignNote) {
			this.SignNote = SignNote;
		}

	}
}
