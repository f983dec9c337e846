/*
 * Holds the reviews for one account: its serial and a list of ReviewTextInforPartModel entries.
 * Each entry carries serials, content, the creator's type and serial, the creator's nickname and
 * avatar, a creation time and a list of image URLs. Entries form threads through ParentSN, which
 * names the review an entry answers. All members are public fields with direct getters and
 * setters.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * Solor点评评论实体
 */
public class GetSolorReviewsViewModel {


    /**
     * Solor对象系列号
     */
    public int AccountSN;
    /**
     * Null until set. A null list is a different state from an empty list of reviews.
     */
    public List<ReviewTextInforPartModel> ReviewTexts;

    public int getAccountSN() {
        return AccountSN;
    }

    public void setAccountSN(int accountSN) {
        AccountSN = accountSN;
    }

    public List<ReviewTextInforPartModel> getReviewTexts() {
        return ReviewTexts;
    }

    public void setReviewTexts(List<ReviewTextInforPartModel> reviewTexts) {
        ReviewTexts = reviewTexts;
    }

    /**
     * This is a non-static inner class, so under Java rules each entry belongs to an enclosing
     * GetSolorReviewsViewModel instance.
     */
    public class ReviewTextInforPartModel{

        /**
         * 评论系列号
         */
        public String ReviewSN;
        /**
         * 订单系列号
         */
        public String OrderID;
        /**
         * 评价内容
         */
        public String RevContent;
        /**
         * 父评论系列号(0为初级点评)
         */
        public String ParentSN;
        /**
         * 创建者类别(10:厂商;20:Solor;30:平台人员)
         */
        public int CreaterType;
        /**
         * 创建者系列号(若为厂商，该值为0)
         */
        public int CreaterSN;
        /**
         * 创建人昵称
         */
        public String AliasName;

        /**
         * 创建人头像
         */
        public String ImageUrl;
        /**
         * 评论创建时间
         */
        public String CreateTime;
        /**
         * 评论图片列表
         */
        public List<String> ReviewImages;

        public String getReviewSN() {
            return ReviewSN;
        }

        public void setReviewSN(String reviewSN) {
            ReviewSN = reviewSN;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String orderID) {
            OrderID = orderID;
        }

        public String getRevContent() {
            return RevContent;
        }

        public void setRevContent(String revContent) {
            RevContent = revContent;
        }

        /**
         * ParentSN is a String while CreaterSN is an int, so checking for a top-level review
         * compares text, not the number 0. ReviewSN is a String too, so matching a reply to its
         * parent is a string comparison.
         */
        public String getParentSN() {
            return ParentSN;
        }

        public void setParentSN(String parentSN) {
            ParentSN = parentSN;
        }

        public int getCreaterType() {
            return CreaterType;
        }

        public void setCreaterType(int createrType) {
            CreaterType = createrType;
        }

        public int getCreaterSN() {
            return CreaterSN;
        }

        public void setCreaterSN(int createrSN) {
            CreaterSN = createrSN;
        }

        public String getAliasName() {
            return AliasName;
        }

        public void setAliasName(String aliasName) {
            AliasName = aliasName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        /**
         * Returns the stored list itself. It is null when no images were set.
         */
        public List<String> getReviewImages() {
            return ReviewImages;
        }

        public void setReviewImages(List<String> reviewImages) {
            ReviewImages = reviewImages;
        }
    }

}
