/*
 * Holds the details of one seller as flat public fields: name, address and contact strings,
 * counters such as FansAmt and AmigoAmt, int flags, and a list of CaseInforPartModel entries.
 * Accessors only read or assign the fields. Because it implements Serializable, an instance can be
 * written with Java object serialization, provided every object it refers to can be too.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class SellerDetailViewModel implements Serializable
{
	/**
	 * Changing this value makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 333333L;

	public String getA1Name()
	{
		return A1Name;
	}

	public String getA2Name()
	{
		return A2Name;
	}

	public String getA3Name()
	{
		return A3Name;
	}

	public String getAddress()
	{
		return Address;
	}

	public String getAliasName()
	{
		return AliasName;
	}

	public int getAmigoAmt()
	{
		return AmigoAmt;
	}

	/**
	 * Returns the stored list itself. Serializing this object also serializes the list and each
	 * element in it, so a non-serializable element makes writeObject throw
	 * NotSerializableException.
	 */
	public List<CaseInforPartModel> getCases()
	{
		return Cases;
	}

	public int getFansAmt()
	{
		return FansAmt;
	}

	public String getFaxnb()
	{
		return Faxnb;
	}

	public String getImageUrl()
	{
		return ImageUrl;
	}

	public int getIsAmigoed()
	{
		return IsAmigoed;
	}

	public int getIsCrossed()
	{
		return IsCrossed;
	}

	public String getNaturUrl()
	{
		return NaturUrl;
	}

	public String getPhone()
	{
		return Phone;
	}

	public String getProfile()
	{
		return Profile;
	}

	public String getReleName()
	{
		return ReleName;
	}

	public String getSellerName()
	{
		return SellerName;
	}

	public void setA1Name(String a1Name)
	{
		A1Name = a1Name;
	}

	public void setA2Name(String a2Name)
	{
		A2Name = a2Name;
	}

	public void setA3Name(String a3Name)
	{
		A3Name = a3Name;
	}

	public void setAddress(String address)
	{
		Address = address;
	}

	public void setAliasName(String aliasName)
	{
		AliasName = aliasName;
	}

	public void setAmigoAmt(int amigoAmt)
	{
		AmigoAmt = amigoAmt;
	}

	public void setCases(List<CaseInforPartModel> cases)
	{
		Cases = cases;
	}

	public void setFansAmt(int fansAmt)
	{
		FansAmt = fansAmt;
	}

	public void setFaxnb(String faxnb)
	{
		Faxnb = faxnb;
	}

	public void setImageUrl(String imageUrl)
	{
		ImageUrl = imageUrl;
	}

	public void setIsAmigoed(int isAmigoed)
	{
		IsAmigoed = isAmigoed;
	}

	public void setIsCrossed(int isCrossed)
	{
		IsCrossed = isCrossed;
	}

	public void setNaturUrl(String naturUrl)
	{
		NaturUrl = naturUrl;
	}

	public void setPhone(String phone)
	{
		Phone = phone;
	}

	public void setProfile(String profile)
	{
		Profile = profile;
	}

	public void setReleName(String releName)
	{
		ReleName = releName;
	}

	public void setSellerName(String sellerName)
	{
		SellerName = sellerName;
	}

	public String A1Name;
	public String A2Name;
	public String A3Name;
	public String Address;
	public String AliasName;
	public int AmigoAmt;
	public List<CaseInforPartModel> Cases;
	public int FansAmt;
	public String Faxnb;
	public String ImageUrl;
	/**
	 * IsAmigoed and IsCrossed are ints, so any value is accepted, and both read 0 until set.
	 */
	public int IsAmigoed;
	public int IsCrossed;
	public String NaturUrl;
	public String Phone;
	public String Profile;
	public String ReleName;
	public String SellerName;
}
