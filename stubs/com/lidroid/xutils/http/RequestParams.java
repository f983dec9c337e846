// Working replacement for xUtils' RequestParams: headers, content type and body entity of a request.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private String contentType;
	private HttpEntity bodyEntity;

	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setBodyEntity(HttpEntity bodyEntity) {
		this.bodyEntity = bodyEntity;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	/** The content type set here, else the body entity's own (a multipart entity carries its boundary). */
	public String getContentType() {
		if (contentType != null) {
			return contentType;
		}
		if (bodyEntity != null && bodyEntity.getContentType() != null) {
			return bodyEntity.getContentType().getValue();
		}
		return null;
	}

	public HttpEntity getBodyEntity() {
		return bodyEntity;
	}
}
