/*
 * Pairs one image string with a list of StandardPackageImgViewModel entries, stored and returned
 * unchanged.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class GetImgViewModel {
	public String shomeImg;
	public List<StandardPackageImgViewModel> standardPackageImg;

	public String getShomeImg() {
		return shomeImg;
	}

	/**
	 * Hands back the same list object that was set, so changes made through it show up here.
	 */
	public List<StandardPackageImgViewModel> getStandardPackageImg() {
		return standardPackageImg;
	}

	public void setShomeImg(String shomeImg) {
		this.shomeImg = shomeImg;
	}

	public void setStandardPackageImg(List<StandardPackageImgViewModel> standardPackageImg) {
		this.standardPackageImg = standardPackageImg;
	}

}
