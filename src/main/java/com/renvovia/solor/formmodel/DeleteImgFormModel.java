/*
 * Request form for the image-deletion endpoint. getKey supplies the path, and the public fields
 * carry the image IDs, the login token and a timestamp.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

import java.util.List;

public class DeleteImgFormModel  extends BaseFormModel
{
	
	/**
	 * Several images can be named in one request, with one entry per image.
	 */
	public  List<String> ID;// 图片地址编号（MD5）
	
	public   String Token;// 登录时返回的 Token
	
	public   String Stamp;// 时间戳

	
	public  List<String> getID()
	{
		return ID;
	}

	
	public void setID( List<String> iD)
	{
		ID = iD;
	}

	
	public  String getToken()
	{
		return Token;
	}

	
	public void setToken( String token)
	{
		Token = token;
	}

	
	public  String getStamp()
	{
		return Stamp;
	}

	
	public void setStamp( String stamp)
	{
		Stamp = stamp;
	}


	@Override
	public String getKey()
	{
		return "/api/Package/DeleteImg";
	}
	
 
}
