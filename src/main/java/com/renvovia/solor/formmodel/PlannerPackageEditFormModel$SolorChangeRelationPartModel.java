package com.renvovia.solor.formmodel;

/**
 * *********************************************************
 * <pre>
 * 类说明：套餐项
 * <pre>
 * ***********************************************************
 */
public class PlannerPackageEditFormModel$SolorChangeRelationPartModel
{
	public int OriginalSolorSN;//现有SolorSN
	public int NewSolorSN;//替换SolorSN
	public int RoleType;//项目类型角色
	/**
	 * Assigned only in the constructor, so a relation cannot be moved to another model.
	 */
	final PlannerPackageEditFormModel owner;// 所属的套餐编辑Model

	public PlannerPackageEditFormModel$SolorChangeRelationPartModel(PlannerPackageEditFormModel model)
	{
		owner = model;
	}

	public int getOriginalSolorSN()
	{
		return OriginalSolorSN;
	}

	public void setOriginalSolorSN(int originalSolorSN)
	{
		OriginalSolorSN = originalSolorSN;
	}

	public int getNewSolorSN()
	{
		return NewSolorSN;
	}

	public void setNewSolorSN(int newSolorSN)
	{
		NewSolorSN = newSolorSN;
	}

	public int getRoleType()
	{
		return RoleType;
	}

	public void setRoleType(int roleType)
	{
		RoleType = roleType;
	}
}
