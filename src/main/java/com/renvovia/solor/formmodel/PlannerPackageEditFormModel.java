/*
 * Request form for editing a custom planner package. PackageSN names the package, Cost and Name
 * replace its values, and Relations lists item swaps, each pairing an existing SolorSN with a
 * replacement and a role type. The item class is non-static, so each item is created from a form
 * instance and keeps a transient reference back to that form.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

import java.util.List;

/**
 * *********************************************************
 * <pre>
 * 类说明：编辑自定义套餐
 * <pre>
 * ***********************************************************
 */
public class PlannerPackageEditFormModel extends BaseFormModel {
	public String PackageSN;//套餐的SN
	public float Cost;//费用
	public  String Token ;
	public  String Stamp ;
	public String Name;//套餐名称

	/**
	 * Relations is null until setRelations is called, because this class never creates the list.
	 */
	public List<PlannerPackageEditFormModel.SolorChangeRelationPartModel> Relations;//套餐项列表

	public float getCost() {
		return Cost;
	}

	public void setCost(float cost) {
		Cost = cost;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public List<PlannerPackageEditFormModel.SolorChangeRelationPartModel> getRelations() {
		return Relations;
	}

	public void setRelations(List<PlannerPackageEditFormModel.SolorChangeRelationPartModel> relations) {
		Relations = relations;
	}


	@Override
	public String getKey() {
		return "/api/package/editplannerpackage";
	}


	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getStamp() {
		return Stamp;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}


	public String getPackageSN() {
		return PackageSN;
	}

	public void setPackageSN(String packageSN) {
		PackageSN = packageSN;
	}

	/**
	 * *********************************************************
	 * <pre>
	 * 类说明：套餐项
	 * <pre>
	 * ***********************************************************
	 */
	public class SolorChangeRelationPartModel
	{
		/**
		 * Both SNs are ints and are 0 if never set.
		 */
		public int OriginalSolorSN;//现有SolorSN
		public int NewSolorSN;//替换SolorSN
		public int RoleType;//项目类型角色
		/**
		 * Because the field is transient, Java serialization and Gson's default settings leave
		 * this back-reference out.
		 */
		final transient PlannerPackageEditFormModel owner;// 所属的套餐编辑Model

		/**
		 * As an inner class it is built as form.new SolorChangeRelationPartModel(), and owner
		 * records that enclosing form.
		 */
		public SolorChangeRelationPartModel()
		{
			owner = PlannerPackageEditFormModel.this;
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
}
