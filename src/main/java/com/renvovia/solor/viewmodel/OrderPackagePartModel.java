/*
 * Serializable flat record describing one package, with its cost, first cost, image URL, name and
 * package id, all held as strings.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;

public class OrderPackagePartModel implements Serializable {
	/**
	 * Both cost fields are strings, and there is no numeric parsing or range check, so any text
	 * the caller supplies is kept as is.
	 */
	public String Cost;
	public String FirstCost;
	public String ImageUrl;
	public String Name;
	public String PackageSN;

	public String getCost() {
		return Cost;
	}

	public String getFirstCost() {
		return FirstCost;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getName() {
		return Name;
	}

	public String getPackageSN() {
		return PackageSN;
	}

	public void setCost(String cost) {
		Cost = cost;
	}

	public void setFirstCost(String firstCost) {
		FirstCost = firstCost;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPackageSN(String packageSN) {
		PackageSN = packageSN;
	}

}
