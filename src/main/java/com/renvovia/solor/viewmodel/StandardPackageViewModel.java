/*
 * Groups three lists that together describe standard packages: solor entries
 * (VwStandardPackagSolorViewModel), images (StandardPackageImgViewModel) and list entries
 * (StandardPackageListViewModel). The setters store the given list references as they are, so each
 * getter returns null until its list is set and reflects later edits made to the caller's list.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class StandardPackageViewModel implements Serializable {

	public List<VwStandardPackagSolorViewModel> standardPackagSolor;
	
	public List<StandardPackageImgViewModel> standardPackageImg;

	public List<StandardPackageListViewModel> standardPackageList;

	public List<VwStandardPackagSolorViewModel> getStandardPackagSolor() {
		return standardPackagSolor;
	}
	
	public List<StandardPackageImgViewModel> getStandardPackageImg() {
		return standardPackageImg;
	}

	public List<StandardPackageListViewModel> getStandardPackageList() {
		return standardPackageList;
	}

	public void setStandardPackagSolor(List<VwStandardPackagSolorViewModel> standardPackagSolor) {
		this.standardPackagSolor = standardPackagSolor;
	}
	
	public void setStandardPackageImg(List<StandardPackageImgViewModel> standardPackageImg) {
		this.standardPackageImg = standardPackageImg;
	}

	public void setStandardPackageList(List<StandardPackageListViewModel> standardPackageList) {
		this.standardPackageList = standardPackageList;
	}

}
