/*
 * Planner form for scene detail. The constructor passes the activity unchanged to
 * CaseDetailFormModel, and getKey swaps in the planner detail path.
 */
package com.renvovia.solor.formmodel;

import android.app.Activity;

/**
 * 策划师场景详情
 */
public class PlannerCaseDetailFormModel extends CaseDetailFormModel {

	

	public PlannerCaseDetailFormModel(Activity activity) {
		super(activity);
	}

	@Override
	public String getKey()
	{
		return "/api/PlannerCase/detail/";
	}

}
