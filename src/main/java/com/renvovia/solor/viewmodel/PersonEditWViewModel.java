/*
 * Holds a single image URL string behind a plain getter and setter.
 */
package com.renvovia.solor.viewmodel;

public class PersonEditWViewModel {
	public String ImageUrl;

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

}
