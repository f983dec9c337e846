package com.renvovia.solor.tool;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;

public class JavaBeanToURLUtils {
	/**
	 * Bean: username = aa,password=bb
	 * 返回： username=aa&password=bb
	 * @param obj
	 */
	public static <T> String getParamToString(T obj){
		Class<?> clazz = obj.getClass();
		// Only fields declared on this class are used, not inherited ones, and their order follows
		// reflection.
		Field[] fields = clazz.getDeclaredFields();
		if(fields.length == 0)return null;
		StringBuffer buffer = new StringBuffer();
		for(int i = 0; i < fields.length; i++){
			try {
				if(i>0){
					buffer.append("&");
				}
				// A null field value is sent empty; an inaccessible field makes the whole result null.
				Object value = fields[i].get(obj);
				buffer.append(fields[i].getName()+"="+getURLEncoder(value == null ? "" : value.toString()));
			} catch (Exception e) {
				LogUtils.e(e);
				return null;
			}
		}
		return buffer.toString();
	}
	
	public static String getURLEncoder(String str){
		String result = null;
		try {
			result = URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
}
