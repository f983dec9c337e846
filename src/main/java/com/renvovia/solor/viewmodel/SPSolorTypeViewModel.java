/*
 * Describes one category with a name, an int id and a list of SolorLevel rows, each row holding a
 * level id, a level name and the CateXSN number it belongs to.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class SPSolorTypeViewModel {
	public String CnName;
	public int id;
	/**
	 * The field shares its name with the inner type. This is legal because fields and types live
	 * in separate namespaces, and inside List<SolorLevel> the name always means the type.
	 */
	public List<SolorLevel> SolorLevel;

	public String getCnName() {
		return CnName;
	}

	public int getId() {
		return id;
	}

	public List<SolorLevel> getSolorLevel() {
		return SolorLevel;
	}

	public void setCnName(String cnName) {
		CnName = cnName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSolorLevel(List<SolorLevel> solorLevel) {
		SolorLevel = solorLevel;
	}

	/**
	 * Inner class, so each level row must be created through an SPSolorTypeViewModel instance.
	 */
	public class SolorLevel {
		public int CateXSN;
		public int id;
		public String LevelName;

		public int getCateXSN() {
			return CateXSN;
		}

		public int getId() {
			return id;
		}

		public String getLevelName() {
			return LevelName;
		}

		public void setCateXSN(int cateXSN) {
			CateXSN = cateXSN;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setLevelName(String levelName) {
			LevelName = levelName;
		}

	}
}
