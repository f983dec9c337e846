/*
 * Inherits CaseRemoveWFormModel unchanged except for getKey, which sends the scene removal request
 * to the planner path.
 */
package com.renvovia.solor.formmodel;

/**
 * *********************************************************
 * <pre>
 * 	策划师的删除场景与婚庆师的删除场景接口不同
 * <pre>
 * ***********************************************************
 */
public class PlannerCaseRemoveWFormModel extends CaseRemoveWFormModel
{
	@Override
	public String getKey()
	{
		return "/api/PlannerCase/removew/";
	}
}
