/*
 * Serialises any object to a JSON string, using a new default Gson instance on each call.
 */
package com.renvovia.solor.tool;

import com.google.gson.Gson;

public class JavaBeanToJson {
	public static <T> String toJson(T t) {
		return new Gson().toJson(t);
	}
}
