package com.renvovia.solor.formmodel;

import com.renvovia.solor.viewmodel.SPSolorTypeViewModel;

import java.util.List;

/**
 * Holds a list of consumption item view models; the accessor names say standardPackageList but
 * read the sPSolorTypeList field.
 */
public class SPSolorTypeListViewModel {
	public List<SPSolorTypeViewModel> sPSolorTypeList;
 
	public List<SPSolorTypeViewModel> getStandardPackageList()
	{
		return sPSolorTypeList;
	}

	public void setStandardPackageList(List<SPSolorTypeViewModel> sPSolorTypeList)
	{
		this.sPSolorTypeList = sPSolorTypeList;
	}
}
