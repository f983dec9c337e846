/*
 * Holds an account number and its list of review entries. Each ReviewTextForPlannerPartModel row
 * keeps the review's identifiers, author name and picture, content, creation time and a list of
 * image strings. All values are plain fields exposed both directly and through getter/setter
 * pairs.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class GetPlannerReviewsViewModel {
	public int AccountSN;
	public List<ReviewTextForPlannerPartModel> ReviewTexts;

	public int getAccountSN() {
		return AccountSN;
	}

	public List<ReviewTextForPlannerPartModel> getReviewTexts() {
		return ReviewTexts;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	public void setReviewTexts(List<ReviewTextForPlannerPartModel> reviewTexts) {
		ReviewTexts = reviewTexts;
	}

	/**
	 * Inner class, so rows can only be built through an enclosing GetPlannerReviewsViewModel
	 * instance.
	 */
	public class ReviewTextForPlannerPartModel {
		public String AliasName;
		/**
		 * Creation time is kept as text; nothing here parses or checks its format.
		 */
		public String CreateTime;
		public int CreaterSN;
		public int CreaterType;
		public String ImageUrl;
		/**
		 * ReviewSN and ParentSN are strings while CreaterSN is an int, so compare and copy them
		 * with the matching types.
		 */
		public String ParentSN;
		public String RevContent;
		public List<String> ReviewImages;
		public String ReviewSN;

		public String getAliasName() {
			return AliasName;
		}

		public String getCreateTime() {
			return CreateTime;
		}

		public int getCreaterSN() {
			return CreaterSN;
		}

		public int getCreaterType() {
			return CreaterType;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public String getParentSN() {
			return ParentSN;
		}

		public String getRevContent() {
			return RevContent;
		}

		/**
		 * Returns the stored list reference, not a copy, and gives null if no list was ever set.
		 */
		public List<String> getReviewImages() {
			return ReviewImages;
		}

		public String getReviewSN() {
			return ReviewSN;
		}

		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}

		public void setCreateTime(String createTime) {
			CreateTime = createTime;
		}

		public void setCreaterSN(int createrSN) {
			CreaterSN = createrSN;
		}

		public void setCreaterType(int createrType) {
			CreaterType = createrType;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public void setParentSN(String parentSN) {
			ParentSN = parentSN;
		}

		public void setRevContent(String revContent) {
			RevContent = revContent;
		}

		public void setReviewImages(List<String> reviewImages) {
			ReviewImages = reviewImages;
		}

		public void setReviewSN(String reviewSN) {
			ReviewSN = reviewSN;
		}

	}
}
