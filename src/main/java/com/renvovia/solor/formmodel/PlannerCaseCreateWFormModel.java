/*
 * Keeps every field of CaseCreateWFormModel and only sends the scene-creation request to the
 * planner path through getKey.
 */
package com.renvovia.solor.formmodel;

/**
 * *********************************************************
 * <pre>
 * 类说明：策划师创建场景的FormModel
 * <pre>
 * ***********************************************************
 */
public class PlannerCaseCreateWFormModel extends CaseCreateWFormModel {

	@Override
	public String getKey() {
		return "/api/PlannerCase/createw/";
	}
	
}
