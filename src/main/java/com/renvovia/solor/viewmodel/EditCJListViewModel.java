/*
 * Holds one public list of StandardPackageListViewModel entries, with no accessors.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class EditCJListViewModel {
	public List<StandardPackageListViewModel> editCJList;

}
