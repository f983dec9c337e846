/*
 * Request form for editing a planner's profile. It holds the nickname, sex, portrait, up to three
 * planner account SNs, cover image key, upload keys, mobile, service city, signature and service
 * description, plus the login token and timestamp. Each field has a getter and setter, and getKey
 * names the edit path.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlannerInforFormModel extends BaseFormModel {

	public String AliasName;// 昵称 收藏时必填
	/**
	 * Nothing here checks the value, so any other int, including the default 0, is sent as it is.
	 */
	public int SexyType;// 1 男 2 女 收藏时必填
	public String NaturUrl;// 形象照 收藏时必填
	/**
	 * The three SNs are ints, so a slot that is never set goes out as 0.
	 */
	public int A1SN;// 策划师1个人信息)的SN 对应 Account 表 SN
	public int A2SN;// 策划师2个人信息)的SN 对应 Account 表 SN
	public int A3SN;// 策划师3个人信息)的SN 对应 Account 表 SN
	
	public String ImageUrl;// 封面图 对应上传后的 MD5 值，无封面图传0
	/**
	 * A plain string that this class gives no format rule for.
	 */
	public String UploadKeys;
	public String Mobile;// 手机号 必填
	public String ServiceCity;// 服务城市 收藏时必填
	public String SignNote;// 签名
	public String ServiceDescription;// 服务描述 收藏时必填

	/**
	 * Token and Stamp are set like any other field, and nothing in this class fills them.
	 */
	public String Token;// 登录时返回的 Token
	public String Stamp;// 时间戳

	public String getAliasName() {
		return AliasName;
	}

	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}

	public int getSexyType() {
		return SexyType;
	}

	public void setSexyType(int sexyType) {
		SexyType = sexyType;
	}

	public String getNaturUrl() {
		return NaturUrl;
	}

	public void setNaturUrl(String naturUrl) {
		NaturUrl = naturUrl;
	}

	public int getA1SN() {
		return A1SN;
	}

	public void setA1SN(int a1sn) {
		A1SN = a1sn;
	}

	public int getA2SN() {
		return A2SN;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public int getA3SN() {
		return A3SN;
	}

	public void setA3SN(int a3sn) {
		A3SN = a3sn;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public String getUploadKeys() {
		return UploadKeys;
	}

	public void setUploadKeys(String uploadKeys) {
		UploadKeys = uploadKeys;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getServiceCity() {
		return ServiceCity;
	}

	public void setServiceCity(String serviceCity) {
		ServiceCity = serviceCity;
	}

	public String getSignNote() {
		return SignNote;
	}

	public void setSignNote(String signNote) {
		SignNote = signNote;
	}

	public String getServiceDescription() {
		return ServiceDescription;
	}

	public void setServiceDescription(String serviceDescription) {
		ServiceDescription = serviceDescription;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getStamp() {
		return Stamp;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	@Override
	public String getKey() {
		// Unlike some paths in this package, this one has no trailing slash.
		return "/api/planner/edit";
	}
}
