/*
 * One image record tied to a package by PackageID, held in public fields with matching getters and
 * setters that do no checks, so unset strings read as null and Flag as 0.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;

public class StandardPackageImgViewModel implements Serializable {


	public String id;
	
	public String PackageID;

	public String ImgUrl;

	public int Flag;

	public int getFlag() {
		return Flag;
	}

	public String getId() {
		return id;
	}

	public String getImgUrl() {
		return ImgUrl;
	}
	
	public String getPackageID() {
		return PackageID;
	}

	public void setFlag(int flag) {
		Flag = flag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public void setPackageID(String packageID) {
		PackageID = packageID;
	}

}
