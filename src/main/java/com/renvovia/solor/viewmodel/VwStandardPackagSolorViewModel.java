/*
 * A serializable record describing one solor entry of a standard package (price, image, level
 * text, type name and remark), with public fields and plain accessors that do no validation.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;

public class VwStandardPackagSolorViewModel implements Serializable {

	public String id;

	public float Price;

	public String ImageUrl;
	
	public String SolorLevelText;

	/**
	 * CateXSN has no getter or setter, so code that works only through the accessor methods never
	 * sees it; it is read and written only through the public field.
	 */
	public int CateXSN;
	
	public String SolorTypeName;
	
	public String SolorRemark;

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public float getPrice() {
		return Price;
	}

	public String getSolorLevelText() {
		return SolorLevelText;
	}

	public String getSolorRemark() {
		return SolorRemark;
	}

	public String getSolorTypeName() {
		return SolorTypeName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setPrice(float price) {
		Price = price;
	}

	public void setSolorLevelText(String solorLevelText) {
		SolorLevelText = solorLevelText;
	}

	public void setSolorRemark(String solorRemark) {
		SolorRemark = solorRemark;
	}

	public void setSolorTypeName(String solorTypeName) {
		SolorTypeName = solorTypeName;
	}

}
