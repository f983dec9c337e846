package com.renvovia.solor.base;

/**
 * HTTP method handed to AppControler.netWork.
 */
public enum NetWorkType {

	/**
	 * 网络请求方式 post
	 */
	POST,
	
	/**
	 * 网络请求方式 get
	 */
	GET;
	
}
