/*
 * Carries a flat set of values: names, int counts and flags, a list of CaseInforPartModel items,
 * and several scores and a cost held as Strings. Every field is public and also has a plain getter
 * and setter, so callers may read or write either way and both reach the same state. No method
 * validates, converts or copies anything. An int that was never set reads 0, and a String or List
 * that was never set reads null.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class SolorDetailScoreViewModel  implements Serializable{

	/**
	 * Java serialization compares this value when reading a stream back. Changing it makes bytes
	 * written under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 222222L;

	
	public String A1Name;
	public String A2Name;
	public String A3Name;
	public String AliasName;
	public int AmigoAmt;
	
	/**
	 * Serializing this object also writes this list. The list and each element in it must
	 * therefore be serializable at runtime, or writing throws NotSerializableException.
	 */
	public List<CaseInforPartModel> Cases;
	public String CateXName;
	
	/**
	 * The score fields and Cost are Strings, so no numeric format or range is enforced here. Any
	 * text is stored as given.
	 */
	public String CommunicationScore;
	public String Cost;
	public int FansAmt;
	public String ImageUrl;
	public int IsAmigoed;
	public int IsCrossed;
	public String NaturUrl;
	public String OnTimeScore;
	public String ProfessionScore;
	public String Profile;
	
	public int ReviewCount;
	public String ServiceCity;
	public String ServiceDescription;
	public int SexyType;
	public String TotalScore;
	public String TrueName;
	public int isStart;
	public int isVIP;
	public String getA1Name() {
		return A1Name;
	}
	public String getA2Name() {
		return A2Name;
	}
	public String getA3Name() {
		return A3Name;
	}
	public String getAliasName() {
		return AliasName;
	}
	public int getAmigoAmt() {
		return AmigoAmt;
	}
	/**
	 * Returns the stored reference itself, so changes made through the returned list show up in
	 * this object. setCases likewise keeps the caller's list rather than a copy.
	 */
	public List<CaseInforPartModel> getCases() {
		return Cases;
	}
	public String getCateXName() {
		return CateXName;
	}
	public String getCommunicationScore() {
		return CommunicationScore;
	}
	public String getCost() {
		return Cost;
	}
	public int getFansAmt() {
		return FansAmt;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public int getIsAmigoed() {
		return IsAmigoed;
	}
	public int getIsCrossed() {
		return IsCrossed;
	}
	public int getIsStart() {
		return isStart;
	}
	public int getIsVIP() {
		return isVIP;
	}
	public String getNaturUrl() {
		return NaturUrl;
	}
	public String getOnTimeScore() {
		return OnTimeScore;
	}
	public String getProfessionScore() {
		return ProfessionScore;
	}
	public String getProfile() {
		return Profile;
	}
	public int getReviewCount() {
		return ReviewCount;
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
	public String getTotalScore() {
		return TotalScore;
	}
	public String getTrueName() {
		return TrueName;
	}
	public void setA1Name(String a1Name) {
		A1Name = a1Name;
	}
	public void setA2Name(String a2Name) {
		A2Name = a2Name;
	}
	public void setA3Name(String a3Name) {
		A3Name = a3Name;
	}
	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}
	public void setAmigoAmt(int amigoAmt) {
		AmigoAmt = amigoAmt;
	}
	public void setCases(List<CaseInforPartModel> cases) {
		Cases = cases;
	}
	public void setCateXName(String cateXName) {
		CateXName = cateXName;
	}
	public void setCommunicationScore(String communicationScore) {
		CommunicationScore = communicationScore;
	}
	public void setCost(String cost) {
		Cost = cost;
	}
	public void setFansAmt(int fansAmt) {
		FansAmt = fansAmt;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public void setIsAmigoed(int isAmigoed) {
		IsAmigoed = isAmigoed;
	}
	public void setIsCrossed(int isCrossed) {
		IsCrossed = isCrossed;
	}
	/**
	 * The parameter shares the field's name, so this. is needed. Without it the value would be
	 * assigned to itself, and the field would keep its old value (0 if never set).
	 */
	public void setIsStart(int isStart) {
		this.isStart = isStart;
	}
	public void setIsVIP(int isVIP) {
		this.isVIP = isVIP;
	}
	public void setNaturUrl(String naturUrl) {
		NaturUrl = naturUrl;
	}
	public void setOnTimeScore(String onTimeScore) {
		OnTimeScore = onTimeScore;
	}
	public void setProfessionScore(String professionScore) {
		ProfessionScore = professionScore;
	}
	public void setProfile(String profile) {
		Profile = profile;
	}
	public void setReviewCount(int reviewCount) {
		ReviewCount = reviewCount;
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
	public void setTotalScore(String totalScore) {
		TotalScore = totalScore;
	}
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	
	

}
