package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 类说明：新增/编辑 标准消费项
 * </pre>
 */
public class SPSolorTypeFormModel extends BaseFormModel implements Serializable {

    /**
     * Each entry carries its own PackageID, so entries for different packages can appear in one
     * request.
     */
    public List<SPSolorTypeFormModel$SolorTypeFormModel> solorTypeFormModel;

	public String Token;// 登录时返回的 Token
	public String Stamp;// 时间戳

	public List<SPSolorTypeFormModel$SolorTypeFormModel> getSolorTypeFormModel() {
		return solorTypeFormModel;
	}

	public void setSolorTypeFormModel(
			List<SPSolorTypeFormModel$SolorTypeFormModel> solorTypeFormModel) {
		this.solorTypeFormModel = solorTypeFormModel;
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
		return "/api/package/addspsolor/";
	}
}
