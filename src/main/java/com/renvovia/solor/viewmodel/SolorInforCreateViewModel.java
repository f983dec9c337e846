/*
 * Wraps one list of DictCateXViewModel entries, read and written through the public field or its
 * accessors.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class SolorInforCreateViewModel {

	public List<DictCateXViewModel> CateXs;

	public List<DictCateXViewModel> getCateXs() {
		return CateXs;
	}

	public void setCateXs(List<DictCateXViewModel> cateXs) {
		CateXs = cateXs;
	}
	
	
}
