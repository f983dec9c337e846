/*
 * Holds a list of AddStandardPackageViewModel.StandardPackageListUtil rows. Because that type is
 * an inner class, each element has to be created through an AddStandardPackageViewModel instance.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class SearchCJListViewModel {

	public List<AddStandardPackageViewModel.StandardPackageListUtil> searchCJList;

	public List<AddStandardPackageViewModel.StandardPackageListUtil> getSearchCJList() {
		return searchCJList;
	}

	public void setSearchCJList(List<AddStandardPackageViewModel.StandardPackageListUtil> searchCJList) {
		this.searchCJList = searchCJList;
	}
}
