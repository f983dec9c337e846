/*
 * Carries an id and a two-level list of package entries, where each StandardPackageListUtil row
 * holds a number, type, type name and price plus its own list of CStandardPackageList rows. There
 * is no logic: every value is stored and returned unchanged, either through the public fields or
 * through the matching getter and setter.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;
import java.util.List;

public class AddStandardPackageViewModel {
	public String id;
	public List<StandardPackageListUtil> standardPackageList;

	/**
	 * Non-static inner class, so each instance holds a reference to an AddStandardPackageViewModel
	 * and must be created through one, as outer.new CStandardPackageList().
	 */
	public class CStandardPackageList implements Serializable {
		public int Number;
		public int Type;
		public String TypeName;

		public int getNumber() {
			return Number;
		}

		public int getType() {
			return Type;
		}

		public String getTypeName() {
			return TypeName;
		}

		public void setNumber(int number) {
			Number = number;
		}

		public void setType(int type) {
			Type = type;
		}

		public void setTypeName(String typeName) {
			TypeName = typeName;
		}

	}

	/**
	 * Also an inner class that needs an enclosing instance; unlike CStandardPackageList it adds a
	 * float price and the nested child list.
	 */
	public class StandardPackageListUtil {
		public int Number;
		public int Type;
		public float price;
		public String TypeName;
		public List<CStandardPackageList> cstandardPackageList;

		/**
		 * Returns the stored list reference itself, so adding or removing through it changes this
		 * row.
		 */
		public List<CStandardPackageList> getCstandardPackageList() {
			return cstandardPackageList;
		}

		public int getNumber() {
			return Number;
		}

		public float getPrice() {
			return price;
		}

		public int getType() {
			return Type;
		}

		public String getTypeName() {
			return TypeName;
		}

		public void setCstandardPackageList(List<CStandardPackageList> cstandardPackageList) {
			this.cstandardPackageList = cstandardPackageList;
		}

		public void setNumber(int number) {
			Number = number;
		}

		public void setPrice(float price) {
			this.price = price;
		}

		public void setType(int type) {
			Type = type;
		}

		public void setTypeName(String typeName) {
			TypeName = typeName;
		}

	}
}
