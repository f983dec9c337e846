/*
 * Inherits the whole CaseListFormModel request and overrides only getKey, so scene-list requests
 * go to the planner path.
 */
package com.renvovia.solor.formmodel;

/**
 * *********************************************************
 * <pre>
 * 	策划师场景列表的FormModel
 * <pre>
 * ***********************************************************
 */
public class PlannerCaseListFormModel extends CaseListFormModel
{
	@Override
	public String getKey()
	{
		return "/api/PlannerCase/list/";
	}
}
