/*
 * Unlike the form models beside it, this class extends no base class and has no getKey, so it only
 * carries the list.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.viewmodel.SPSolorTypeViewModel;

import java.util.List;

/**
 * Holds a list of consumption item view models.
 */
public class SPSolorTypeListViewModel {
	public List<SPSolorTypeViewModel> sPSolorTypeList;
 
	public List<SPSolorTypeViewModel> getSPSolorTypeList()
	{
		return sPSolorTypeList;
	}

	public void setSPSolorTypeList(List<SPSolorTypeViewModel> sPSolorTypeList)
	{
		this.sPSolorTypeList = sPSolorTypeList;
	}
}
