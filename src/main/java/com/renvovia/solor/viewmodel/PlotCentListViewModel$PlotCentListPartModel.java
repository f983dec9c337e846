package com.renvovia.solor.viewmodel;

/**
 * Each entry is owned through a transient reference, which is left out of serialization.
 */
public class PlotCentListViewModel$PlotCentListPartModel {
	public int AccountSN;

	public int AccountType;

	public String AliasName;

	public int At2SN;

	public String AtCode;

	public String AtNote;

	public String CentSN;

	public String CreateTime;

	public String ImageUrl;

	/**
	 * NiceAmt is a primitive count and reads as 0 when not set.
	 */
	public int NiceAmt;

	/**
	 * ParentSN and CentSN are Strings, while AccountSN and At2SN are ints, so comparing across
	 * them needs a conversion.
	 */
	public String ParentSN;

	public String TextNote;

	// owning model; kept out of serialization
	final transient PlotCentListViewModel owner;

	/**
	 * This is the only constructor, so every entry needs an owner argument.
	 */
	public PlotCentListViewModel$PlotCentListPartModel(PlotCentListViewModel model) {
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

	public int getAt2SN() {
		return this.At2SN;
	}

	public String getAtCode() {
		return this.AtCode;
	}

	public String getAtNote() {
		return this.AtNote;
	}

	public String getCentSN() {
		return this.CentSN;
	}

	public String getCreateTime() {
		return this.CreateTime;
	}

	public String getImageUrl() {
		return this.ImageUrl;
	}

	public int getNiceAmt() {
		return this.NiceAmt;
	}

	public String getParentSN() {
		return this.ParentSN;
	}

	public String getTextNote() {
		return this.TextNote;
	}

	public void setAccountSN(int AccountSN1) {
		this.AccountSN = AccountSN1;
	}

	public void setAccountType(int AccountType1) {
		this.AccountType = AccountType1;
	}

	public void setAliasName(String AliasName1) {
		this.AliasName = AliasName1;
	}

	public void setAt2SN(int At2SN1) {
		this.At2SN = At2SN1;
	}

	public void setAtCode(String AtCode1) {
		this.AtCode = AtCode1;
	}

	public void setAtNote(String AtNote1) {
		this.AtNote = AtNote1;
	}

	public void setCentSN(String CentSN1) {
		this.CentSN = CentSN1;
	}

	public void setCreateTime(String CreateTime1) {
		this.CreateTime = CreateTime1;
	}

	public void setImageUrl(String ImageUrl1) {
		this.ImageUrl = ImageUrl1;
	}

	public void setNiceAmt(int NiceAmt1) {
		this.NiceAmt = NiceAmt1;
	}

	public void setParentSN(String ParentSN1) {
		this.ParentSN = ParentSN1;
	}

	public void setTextNote(String TextNote1) {
		this.TextNote = TextNote1;
	}

}
