package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable because it is held inside OrderDetailViewModel.
 */
public class OrderSolorPartModel implements Serializable{

	public int AccountSN;

	public String AliasName;

	public String CateXName;

	/**
	 * Cost is held as text, not as a number, so arithmetic needs a parse first.
	 */
	public String Cost;

	/**
	 * CustomDays, Days and OrderDays hold boxed Integers and are stored without copying. Elements
	 * may be null, so unboxing one can throw.
	 */
	public List<Integer> CustomDays;

	public List<Integer> Days;

	public String ImageUrl;

	/**
	 * isStar and isVIP are ints, not booleans, and read as 0 when unset. The accessors capitalise
	 * them as getIsStar and getIsVIP.
	 */
	public int isStar;

	public int isVIP;

	public List<Integer> OrderDays;

	public int SexyType;

	public String TrueName;

	public int getAccountSN() {
		return this.AccountSN;
	}

	public String getAliasName() {
		return this.AliasName;
	}

	public String getCateXName() {
		return this.CateXName;
	}

	public String getCost() {
		return this.Cost;
	}

	public List<Integer> getCustomDays() {
		return this.CustomDays;
	}

	public List<Integer> getDays() {
		return this.Days;
	}

	public String getImageUrl() {
		return this.ImageUrl;
	}

	public int getIsStar() {
		return this.isStar;
	}

	public int getIsVIP() {
		return this.isVIP;
	}

	public List<Integer> getOrderDays() {
		return this.OrderDays;
	}

	public int getSexyType() {
		return this.SexyType;
	}

	public String getTrueName() {
		return this.TrueName;
	}

	public void setAccountSN(int AccountSN1) {
		this.AccountSN = AccountSN1;
	}

	public void setAliasName(String AliasName1) {
		this.AliasName = AliasName1;
	}

	public void setCateXName(String CateXName1) {
		this.CateXName = CateXName1;
	}

	public void setCost(String Cost1) {
		this.Cost = Cost1;
	}

	public void setCustomDays(List<Integer> CustomDays1) {
		this.CustomDays = CustomDays1;
	}

	public void setDays(List<Integer> Days1) {
		this.Days = Days1;
	}

	public void setImageUrl(String ImageUrl1) {
		this.ImageUrl = ImageUrl1;
	}

	public void setIsStar(int isStar1) {
		this.isStar = isStar1;
	}

	public void setIsVIP(int isVIP1) {
		this.isVIP = isVIP1;
	}

	public void setOrderDays(List<Integer> OrderDays1) {
		this.OrderDays =OrderDays1;
	}

	public void setSexyType(int SexyType1) {
		this.SexyType = SexyType1;
	}

	public void setTrueName(String TrueName1) {
		this.TrueName = TrueName1;
	}
}
