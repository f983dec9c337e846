/*
 * Holds editable values as public fields with plain accessors: A1, A2 and A3 each as a name plus
 * an int SN, a CateXSN beside a list of DictCateXViewModel, and contact, text and flag fields. It
 * repeats SolorInforEditViewModel's fields and adds Cost, ServiceCity, ServiceDescription, isStart
 * and isVIP, but it does not inherit from that class. Setters store exactly what they are given.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class SolorInforEditV3ViewModel {

	public String A1Name;
	public int A1SN;
	public String A2Name;
	public int A2SN;
	public String A3Name;
	public int A3SN;
	/**
	 * Nothing here checks that CateXSN matches an entry in CateXs. An unset value reads 0, as do
	 * the other SN fields.
	 */
	public int CateXSN;
	public List<DictCateXViewModel> CateXs;
	/**
	 * Cost is a String, so its format is not checked here.
	 */
	public String Cost;
	public String Email;
	public String ImageUrl;
	public String Mobile;
	public String Profile;
	public String ServiceCity;
	public String ServiceDescription;
	public int SexyType;
	public String TrueName;
	public int isStart;
	public int isVIP;
	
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
	public String getCost() {
		return Cost;
	}
	public String getEmail() {
		return Email;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public int getIsStart() {
		return isStart;
	}
	public int getIsVIP() {
		return isVIP;
	}
	public String getMobile() {
		return Mobile;
	}
	public String getProfile() {
		return Profile;
	}
	public String getServiceCity() {
		return ServiceCity;
	}
	public String getServiceDescription() {
		return ServiceDescription;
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
	public void setCost(String cost) {
		Cost = cost;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	/**
	 * this. is required because the parameter has the field's name. Without it the assignment
	 * would target the parameter, and the field would keep its previous value.
	 */
	public void setIsStart(int isStart) {
		this.isStart = isStart;
	}
	public void setIsVIP(int isVIP) {
		this.isVIP = isVIP;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public void setProfile(String profile) {
		Profile = profile;
	}
	public void setServiceCity(String serviceCity) {
		ServiceCity = serviceCity;
	}
	public void setServiceDescription(String serviceDescription) {
		ServiceDescription = serviceDescription;
	}
	public void setSexyType(int sexyType) {
		SexyType = sexyType;
	}
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	
	
}
