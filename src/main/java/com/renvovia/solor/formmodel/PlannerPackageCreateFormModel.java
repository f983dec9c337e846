/*
 * Request form for creating a planner package from account SNs, a cost and a name, sent with the
 * token and timestamp.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

import java.util.List;

public class PlannerPackageCreateFormModel extends BaseFormModel{

	public  List<Integer> AccountSNs;

	public  String Token ;

	public  String Stamp ;

	public float Cost;

	public String Name;

 
	@Override
	public String getKey() {
		return "/api/package/createplannerpackage";
	}

	 
	
}
