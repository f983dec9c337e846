/*
 * Same request as CaseTopWFormModel, but getKey sends the pin-to-top call to the planner path
 * instead.
 */
package com.renvovia.solor.formmodel;

/**
 * *********************************************************
 * <pre>
 * 	场景置顶接口在策划app中与婚庆app中不同
 * <pre>
 * ***********************************************************
 */
public class PlannerCaseTopWFormModel extends CaseTopWFormModel
{
	@Override
	public String getKey()
	{
		return "/api/PlannerCase/topw/";
	}
}
