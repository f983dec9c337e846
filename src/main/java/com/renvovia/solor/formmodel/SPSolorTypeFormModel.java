/*
 * Request form for adding or editing several standard consumption items at once. It holds a list
 * of SolorTypeFormModel entries plus the login token and timestamp, and getKey names the add path.
 * Each entry carries an item id, name, price, package id, category name and category SN, and keeps
 * a transient reference to the form it was created from. Both classes implement Serializable.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 类说明：新增/编辑 标准消费项
 * </pre>
 */
public class SPSolorTypeFormModel extends BaseFormModel implements Serializable {

    /**
     * The list is null until setSolorTypeFormModel assigns one, because nothing here creates it.
     */
    public List<SPSolorTypeFormModel.SolorTypeFormModel> solorTypeFormModel;

	public String Token;// 登录时返回的 Token
	public String Stamp;// 时间戳

	public List<SPSolorTypeFormModel.SolorTypeFormModel> getSolorTypeFormModel() {
		return solorTypeFormModel;
	}

	public void setSolorTypeFormModel(
			List<SPSolorTypeFormModel.SolorTypeFormModel> solorTypeFormModel) {
		this.solorTypeFormModel = solorTypeFormModel;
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

	@Override
	public String getKey() {
		return "/api/package/addspsolor/";
	}

	/**
	 * <pre>
	 * 标准消费项
	 * SolorID	是	int	标准消费项
	 * SolorLevelText	否	string	标准消费项名
	 * Price	否	decimal	标准消费项现价
	 * PackageID	是	string	标准套餐ID
	 * SolorTypeName	否	string	标准消费项类目名
	 * CateXSN	否	int	标准消费项类目SN
	 * </pre>
	 */
	public class SolorTypeFormModel implements Serializable {

		//【必填参数】
		public int SolorID;// 标准消费项
		//【标准参数】
		public String SolorLevelText;//标准消费项名
		public float Price;// 标准消费项现价
		public String PackageID;// 标准套餐ID

		//【非必填项】
		public String SolorTypeName;//标准消费项类目名

		public int CateXSN;// 标准消费项类目SN

		/**
		 * This field is transient, so Java serialization and Gson's default settings skip it.
		 * After Java deserialization it is null, because this class's constructor does not run
		 * then.
		 */
		final transient SPSolorTypeFormModel owner;// 所属的标准消费项Model

		/**
		 * As a non-static inner class it is created from a form instance, as form.new
		 * SolorTypeFormModel().
		 */
		public SolorTypeFormModel() {
			owner = SPSolorTypeFormModel.this;
		}

		public int getSolorID() {
			return SolorID;
		}

		public void setSolorID(int solorID) {
			SolorID = solorID;
		}

		public String getSolorLevelText() {
			return SolorLevelText;
		}

		public void setSolorLevelText(String solorLevelText) {
			SolorLevelText = solorLevelText;
		}

		public float getPrice() {
			return Price;
		}

		public void setPrice(float price) {
			Price = price;
		}

		public String getPackageID() {
			return PackageID;
		}

		public void setPackageID(String packageID) {
			PackageID = packageID;
		}

		public int getCateXSN() {
			return CateXSN;
		}

		public void setCateXSN(int cateXSN) {
			CateXSN = cateXSN;
		}

		public String getSolorTypeName() {
			return SolorTypeName;
		}

		public void setSolorTypeName(String solorTypeName) {
			SolorTypeName = solorTypeName;
		}
	}
}
