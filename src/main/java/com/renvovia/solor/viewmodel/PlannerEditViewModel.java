/*
 * Holds the same eleven fields as PersonEditViewModel, with identical accessors. The two classes
 * share no supertype, so a change to one is not carried over to the other.
 */
package com.renvovia.solor.viewmodel;

public class PlannerEditViewModel {
	public String A1Name;

	/**
	 * Unset int numbers default to 0 and unset names to null, so 0 cannot be told apart from "not
	 * given" here.
	 */
	public int A1SN;
	public String A2Name;
	public int A2SN;
	public String A3Name;
	public int A3SN;
	public String AliasName;
	public String ImageUrl;
	public String NaturUrl;
	public int SexyType;
	public String SignNote;

	public String getA1Name() {
		return A1Name;
	}

	public int getA1SN() {
		return A1SN;
	}

	public String getA2Name() {
		return A2Name;
	}

	public int getA2SN() {
		return A2SN;
	}

	public String getA3Name() {
		return A3Name;
	}

	public int getA3SN() {
		return A3SN;
	}

	public String getAliasName() {
		return AliasName;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getNaturUrl() {
		return NaturUrl;
	}

	public int getSexyType() {
		return SexyType;
	}

	public String getSignNote() {
		return SignNote;
	}

	public void setA1Name(String a1Name) {
		A1Name = a1Name;
	}

	public void setA1SN(int a1sn) {
		A1SN = a1sn;
	}

	public void setA2Name(String a2Name) {
		A2Name = a2Name;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public void setA3Name(String a3Name) {
		A3Name = a3Name;
	}

	public void setA3SN(int a3sn) {
		A3SN = a3sn;
	}

	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setNaturUrl(String naturUrl) {
		NaturUrl = naturUrl;
	}

	public void setSexyType(int sexyType) {
		SexyType = sexyType;
	}

	public void setSignNote(String signNote) {
		SignNote = signNote;
	}
}
