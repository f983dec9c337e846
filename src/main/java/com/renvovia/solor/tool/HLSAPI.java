/*
 * Holds an MD5 hex string computed once at class load from a fixed literal, and four title
 * constants spaced by ten.
 */
package com.renvovia.solor.tool;

/**
 * @Description 环信相关 
 */
public class HLSAPI 
{
	public static final String HXPASS = MD5.encryptMD5("HX_PASSWORD_PLACEHOLDER");
	public static final int TITLEFIRST = 10;
	public static final int TITLESECOND = 20;
	public static final int TITLETHIRD = 30;
	public static final int TITLEFOURTH = 40;
	
}
