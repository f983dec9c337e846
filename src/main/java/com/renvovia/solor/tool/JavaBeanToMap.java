package com.renvovia.solor.tool;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 表单转上传参数: the text fields and the image files of an upload form (see UpLoadUtils).
 */
public class JavaBeanToMap {

	/**
	 * Every public field that has a value, as text (field name = value).
	 */
	public static Map<String, String> paramToMap(Object form) {
		Map<String, String> map = new HashMap<String, String>();
		// getFields returns public fields only, inherited ones included.
		for (Field field : form.getClass().getFields()) {
			Object value = valueOf(field, form);
			// Null fields are left out, so they are not sent at all.
			if (value != null) {
				map.put(field.getName(), String.valueOf(value));
			}
		}
		return map;
	}

	/**
	 * The image fields (ImageUrl, ImageUrl1.., HomeImg) that hold a local path, as file parts
	 * (field name = path).
	 */
	public static Map<String, String> urlToMap(Object form) {
		Map<String, String> map = new HashMap<String, String>();
		for (Field field : form.getClass().getFields()) {
			String name = field.getName();
			Object value = valueOf(field, form);
			// The prefix match covers ImageUrl1, ImageUrl2 and so on. Non-empty values in these
			// fields are also sent as text by paramToMap.
			if ((name.startsWith("ImageUrl") || name.equals("HomeImg"))
					&& value instanceof String && !StringUtils.isEmpty((String) value)) {
				map.put(name, (String) value);
			}
		}
		return map;
	}

	private static Object valueOf(Field field, Object form) {
		// Static fields belong to no form instance, so they are skipped.
		if (Modifier.isStatic(field.getModifiers())) {
			return null;
		}
		try {
			return field.get(form);
		} catch (IllegalAccessException e) {
			LogUtils.e(e);
			return null;
		}
	}
}
