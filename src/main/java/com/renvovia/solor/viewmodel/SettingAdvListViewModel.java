/*
 * Wraps a list of ad rows, each with a name, an int number, an image URL, a link URL and a note,
 * all stored and returned unchanged.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * 
 * ClassName: SettingAdvListViewModel.java
 * Description: 广告信息与后台交互类
 */

public class SettingAdvListViewModel {
	/**
	 * Exposed both as a public field and through getAdvs, which returns the same list reference.
	 */
	public List<SettingAdvPartModel> Advs;

	public List<SettingAdvPartModel> getAdvs() {
		return Advs;
	}

	public void setAdvs(List<SettingAdvPartModel> advs) {
		Advs = advs;
	}

	/**
	 * Inner class, so rows need an enclosing SettingAdvListViewModel instance; AdvSN reads as 0
	 * when never set.
	 */
	public class SettingAdvPartModel {
		public String AdvName;
		public int AdvSN;
		public String ImageUrl;
		public String LinkUrl;
		public String Note;

		public String getAdvName() {
			return AdvName;
		}

		public int getAdvSN() {
			return AdvSN;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public String getLinkUrl() {
			return LinkUrl;
		}

		public String getNote() {
			return Note;
		}

		public void setAdvName(String advName) {
			AdvName = advName;
		}

		public void setAdvSN(int advSN) {
			AdvSN = advSN;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public void setLinkUrl(String linkUrl) {
			LinkUrl = linkUrl;
		}

		public void setNote(String note) {
			Note = note;
		}

	}
}
