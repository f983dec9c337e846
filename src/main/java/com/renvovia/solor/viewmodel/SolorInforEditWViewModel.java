/*
 * Carries a single ImageUrl string through a public field and accessors.
 */
package com.renvovia.solor.viewmodel;

public class SolorInforEditWViewModel {

	public String ImageUrl;
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	
}
