/*
 * Request form for editing a standard package. Its fields hold the package id, name, two prices,
 * cover image key, HTML description and the SN of planner A1, plus the login token and timestamp.
 * getKey names the endpoint.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class EditStandardPackageFormModel extends BaseFormModel {
	public String id;// 标准套餐ID
	public String Name;
	/**
	 * Both prices are floats, so an amount such as 99.9 is held with float precision.
	 */
	public float Price;// 现价
	public float PreferentialPrice;// 原价
	public String ImgUrl;// 封面图片 对应上传后的 MD5 值，无封面图传0
	public String Remark;// 详情描述 HTML格式，例如：`&lt;p&gt;123&lt;/p&gt;`
	/**
	 * This is an int, while the package id above is a string.
	 */
	public int AccountSN;// 策划师A1的SN
	public String Token;// 登录时返回的 Token
	public String Stamp;// 时间戳

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public float getPrice() {
		return Price;
	}

	public void setPrice(float price) {
		Price = price;
	}

	public float getPreferentialPrice() {
		return PreferentialPrice;
	}

	public void setPreferentialPrice(float preferentialPrice) {
		PreferentialPrice = preferentialPrice;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public int getAccountSN() {
		return AccountSN;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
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

	/**
	 * This path ends with a slash, and callers should keep that form.
	 */
	@Override
	public String getKey() {
		return "/api/package/editstandardpackage/";
	}
}
