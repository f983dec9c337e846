/*
 * Request form for adding a package home image. It carries the package id, the uploaded image's
 * key in HomeImg, the login token and a timestamp, and getKey names the path.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class HomeImageFormModel extends BaseFormModel{
	public String id;// 标准套餐ID
	 
	public String HomeImg;// 封面图片 对应上传后的 MD5 值
	/**
	 * ImageUrl1 has no getter or setter, so it can only be read or set as a public field.
	 */
	public String ImageUrl1;
 
	public String Token;// 登录时返回的 Token
	public String Stamp;// 时间戳

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

 

	public String getHomeImg() {
		return HomeImg;
	}

	public void setHomeImg(String homeImg) {
		HomeImg = homeImg;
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
		return "/api/package/addhomeimage/";
	}
}
