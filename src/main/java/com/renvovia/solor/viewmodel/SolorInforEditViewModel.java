/*
 * Holds editable values as public fields with plain getters and setters. A1, A2 and A3 each appear
 * as a name plus an int SN, a CateXSN sits beside a list of DictCateXViewModel, and contact and
 * profile values are held as strings. No method validates or copies; setters store what they are
 * given and getters return it.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class SolorInforEditViewModel {

	public String A1Name;
	public int A1SN;
	public String A2Name;
	public int A2SN;
	public String A3Name;
	public int A3SN;
	public int CateXSN;
	/**
	 * setCateXs stores the caller's list reference, so later changes to that list are visible
	 * here.
	 */
	public List<DictCateXViewModel> CateXs;
	public String Email;
	public String ImageUrl;
	public String Mobile;
	public String Profile;
	/**
	 * An int, so an unset value reads 0 rather than null, and callers cannot tell it apart from an
	 * explicit 0.
	 */
	public int SexyType;
	public String TrueName;
	
	public String getA1Name() {
		return A1Name;
	}
	public int getA1SN() {
		return A1SN;
	}
	public String getA2Name() {
		return A2Name;
	}
	public int getA2SN() {
		return A2SN;
	}
	public String getA3Name() {
		return A3Name;
	}
	public int getA3SN() {
		return A3SN;
	}
	public int getCateXSN() {
		return CateXSN;
	}
	public List<DictCateXViewModel> getCateXs() {
		return CateXs;
	}
	public String getEmail() {
		return Email;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public String getMobile() {
		return Mobile;
	}
	public String getProfile() {
		return Profile;
	}
	public int getSexyType() {
		return SexyType;
	}
	public String getTrueName() {
		return TrueName;
	}
	public void setA1Name(String a1Name) {
		A1Name = a1Name;
	}
	public void setA1SN(int a1sn) {
		A1SN = a1sn;
	}
	public void setA2Name(String a2Name) {
		A2Name = a2Name;
	}
	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}
	public void setA3Name(String a3Name) {
		A3Name = a3Name;
	}
	public void setA3SN(int a3sn) {
		A3SN = a3sn;
	}
	public void setCateXSN(int cateXSN) {
		CateXSN = cateXSN;
	}
	public void setCateXs(List<DictCateXViewModel> cateXs) {
		CateXs = cateXs;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public void setProfile(String profile) {
		Profile = profile;
	}
	public void setSexyType(int sexyType) {
		SexyType = sexyType;
	}
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	
	
}
