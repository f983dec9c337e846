/*
 * Sends the inherited id, Token and Stamp of the detail request to GetImgList instead.
 */
package com.renvovia.solor.formmodel;

public class StandardPackageImgListFormModel extends
		StandardPackageDetailFormModel {

	@Override
	public String getKey() {
		return "/api/Package/GetImgList";
	}

}
