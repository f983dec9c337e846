/*
 * A flat serializable record for one entry of a package list, keyed by PackageID and PID. Every
 * field is public, and its accessor pair reads or assigns it directly, with no validation.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;

public class StandardPackageListViewModel implements Serializable {

	public String id;

	public String PackageID;
	
	public String PID;

	public int Number;
	
	public int Type;
	
	/**
	 * Price is a float, so a value such as 0.1 is stored approximately, and a sum of several
	 * prices can differ slightly from the exact decimal total.
	 */
	public float Price;
	
	public String TypeName;

	public String getId() {
		return id;
	}

	public int getNumber() {
		return Number;
	}

	public String getPackageID() {
		return PackageID;
	}

	public String getPID() {
		return PID;
	}

	public float getPrice() {
		return Price;
	}

	public int getType() {
		return Type;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNumber(int number) {
		Number = number;
	}

	public void setPackageID(String packageID) {
		PackageID = packageID;
	}

	public void setPID(String pid) {
		PID = pid;
	}
	
	public void setPrice(float price) {
		Price = price;
	}

	public void setType(int type) {
		Type = type;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

}
