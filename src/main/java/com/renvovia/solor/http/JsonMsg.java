/*
 * Plain holder for a message, a code and an untyped data payload, exposed both as public fields
 * and through getters and setters.
 */
package com.renvovia.solor.http;

public class JsonMsg  {
	public String Message;
	public String Code;
	public Object Data;

	public String getCode() {
		return Code;
	}
	public Object getData() {
		return Data;
	}
	public String getMessage() {
		return Message;
	}

	

	public void setCode(String code) {
		Code = code;
	}
	public void setData(Object data) {
		Data = data;
	}


	public void setMessage(String message) {
		Message = message;
	}
}
