/*
 * Wraps a single list of package info entries in a serializable holder. The field, getter and
 * setter all refer to the same list object, which is stored without copying or null checks.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class StandardPackageZViewModel implements Serializable {

	public List<StandardPackageInfoViewModel> standardPackageInfoViewModel;

	public List<StandardPackageInfoViewModel> getStandardPackageInfoViewModel() {
		return standardPackageInfoViewModel;
	}

	public void setStandardPackageInfoViewModel(List<StandardPackageInfoViewModel> standardPackageInfoViewModel) {
		this.standardPackageInfoViewModel = standardPackageInfoViewModel;
	}

	/**
	 * Non-static inner class: an entry must be created as holder.new
	 * StandardPackageInfoViewModel(), and it holds a reference to that holder, which is serialized
	 * along with it.
	 */
	public class StandardPackageInfoViewModel implements Serializable {

		public String id;
		
		public int AccountSN;

		public String Name;

		public String Remark;

		/**
		 * PreferentialPrice and Price are independent floats; nothing here keeps one below the
		 * other or derives either from the other.
		 */
		public float PreferentialPrice;

		public float Price;

		public String ImgUrl;

		public int getAccountSN() {
			return AccountSN;
		}

		public String getId() {
			return id;
		}

		public String getImgUrl() {
			return ImgUrl;
		}

		public String getName() {
			return Name;
		}

		public float getPreferentialPrice() {
			return PreferentialPrice;
		}

		public float getPrice() {
			return Price;
		}

		public String getRemark() {
			return Remark;
		}

		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImgUrl(String imgUrl) {
			ImgUrl = imgUrl;
		}

		public void setName(String name) {
			Name = name;
		}

		public void setPreferentialPrice(float preferentialPrice) {
			PreferentialPrice = preferentialPrice;
		}

		public void setPrice(float price) {
			Price = price;
		}

		public void setRemark(String remark) {
			Remark = remark;
		}

	}

}
