package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

import java.util.List;

/**
 * <pre>
 * 类说明：编辑询单/增加标准套餐
 * </pre>
 */
public class SPOtherFormModel extends BaseFormModel {

	public String PackageID;// 标准套餐ID
	public String TypeName;// 套餐项标准类名

	public int Number;// 套餐数量
	public float Price;// 现价
	public List<SPOtherFormModel.StandardPackageListFormModel> standardPackageListFormModel;

	public String Token;// 登录时返回的 Token
	public String Stamp;// 时间戳

	@Override
	public String getKey() {
		return "/api/package/addspother/";
	}

	/**
	 * <pre>
	 * 标准套餐项：类名与数量
	 * </pre>
	 */
	public class StandardPackageListFormModel{

		public String TypeName;// 套餐项标准类名

		public int Number;// 套餐数量

		final transient SPOtherFormModel owner;// 所属的标准套餐Model

		public StandardPackageListFormModel() {
			owner = SPOtherFormModel.this;
		}
	}
}
