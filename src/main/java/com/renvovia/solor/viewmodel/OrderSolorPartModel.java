/*
 * Describes one entry of an order's Solors list: an account number, alias and true name, a
 * category name, a cost kept as a string, an image URL, int flags, a SexyType code and three lists
 * of Integer days. It is Serializable so it can be written along with an OrderDetailViewModel;
 * fields and accessors share the same storage with no validation.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class OrderSolorPartModel implements Serializable{

	public int AccountSN;

	public String AliasName;

	public String CateXName;

	/**
	 * Stored as text, so no arithmetic, rounding or format check happens here.
	 */
	public String Cost;

	/**
	 * The three day lists are independent references; setting one never changes the others, and
	 * each stays null until set.
	 */
	public List<Integer> CustomDays;

	public List<Integer> Days;

	public String ImageUrl;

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

	public void setAccountSN(int accountSN) {
		this.AccountSN = accountSN;
	}

	public void setAliasName(String aliasName) {
		this.AliasName = aliasName;
	}

	public void setCateXName(String cateXName) {
		this.CateXName = cateXName;
	}

	public void setCost(String cost) {
		this.Cost = cost;
	}

	public void setCustomDays(List<Integer> customDays) {
		this.CustomDays = customDays;
	}

	public void setDays(List<Integer> days) {
		this.Days = days;
	}

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}

	public void setIsStar(int isStar) {
		this.isStar = isStar;
	}

	public void setIsVIP(int isVIP) {
		this.isVIP = isVIP;
	}

	public void setOrderDays(List<Integer> orderDays) {
		this.OrderDays =orderDays;
	}

	public void setSexyType(int sexyType) {
		this.SexyType = sexyType;
	}

	public void setTrueName(String trueName) {
		this.TrueName = trueName;
	}
}
