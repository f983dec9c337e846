// Working replacement for MobTools' MapSerializer: writes a map as JSON with Gson.
package com.mob.tools.utils;

import com.google.gson.Gson;

import java.util.HashMap;

public class MapSerializer {

	public String serialize(HashMap<String, Object> map) {
		return new Gson().toJson(map);
	}
}
