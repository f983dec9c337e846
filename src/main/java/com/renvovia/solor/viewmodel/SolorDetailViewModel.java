/*
 * Holds the same values as SolorDetailScoreViewModel without the score, cost, review count,
 * service and isStart/isVIP fields. They are public fields with matching getters and setters that
 * store and return values unchanged. The class is Serializable with the same serialVersionUID
 * value as that class. The stream records the class name, so the shared number does not let one
 * class's bytes be read as the other.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class SolorDetailViewModel  implements Serializable{

	private static final long serialVersionUID = 222222L;
	
	public String A1Name;
	public String A2Name;
	public String A3Name;
	public String AliasName;
	public int AmigoAmt;
	/**
	 * setCases keeps the caller's list reference, not a copy. Serializing this object requires
	 * that list and its elements to be serializable.
	 */
	public List<CaseInforPartModel> Cases;
	public String CateXName;
	public int FansAmt;
	public String ImageUrl;
	public int IsAmigoed;
	public int IsCrossed;
	public String NaturUrl;
	public String Profile;
	public int SexyType;
	public String TrueName;
	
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
	public List<CaseInforPartModel> getCases() {
		return Cases;
	}
	public String getCateXName() {
		return CateXName;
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
	public String getNaturUrl() {
		return NaturUrl;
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
	public void setNaturUrl(String naturUrl) {
		NaturUrl = naturUrl;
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
	/**
	 * Only exposes the private constant. Serialization reads the serialVersionUID field itself and
	 * does not call this method.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
