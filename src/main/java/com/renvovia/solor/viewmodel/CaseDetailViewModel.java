/*
 * Holds one case's detail: its serial, title, description, three counters and a list of images.
 * Each image is a CaseImagePartModel with a serial and a URL. All access goes through public
 * fields or plain getters and setters with no checks. The counters start at 0 and Images starts as
 * null.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * 获取案例详情返回实体
 */
public class CaseDetailViewModel {

    /**
     * 案例系列号
     */
    public int CaseSN;
    /**
     * 案例主题(20字左右)
     */
    public String CaseTitle;
    /**
     * 案例描述(一段话)
     */
    public String Note;
    /**
     * 点击统计
     */
    public int ClickAmt;
    /**
     * 点赞统计
     */
    public int LikeAmt;
    /**
     * 转发统计
     */
    public int CentAmt;
    /**
     * 案例图片列表
     */
    public List<CaseImagePartModel> Images;

    /**
     * This is a non-static inner class. Under Java rules each instance belongs to an enclosing
     * CaseDetailViewModel, so code outside the class must create it with outer.new
     * CaseImagePartModel().
     */
    public class CaseImagePartModel{
        /**
         * 图册系列号
         */
        public int ImageSN;
        /**
         * 图片地址(下载地址路径)
         */
        public String ImageUrl;

        public int getImageSN() {
            return ImageSN;
        }

        public void setImageSN(int imageSN) {
            ImageSN = imageSN;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }
    }

    public int getCaseSN() {
        return CaseSN;
    }

    public void setCaseSN(int caseSN) {
        CaseSN = caseSN;
    }

    public String getCaseTitle() {
        return CaseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        CaseTitle = caseTitle;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getClickAmt() {
        return ClickAmt;
    }

    public void setClickAmt(int clickAmt) {
        ClickAmt = clickAmt;
    }

    public int getLikeAmt() {
        return LikeAmt;
    }

    public void setLikeAmt(int likeAmt) {
        LikeAmt = likeAmt;
    }

    public int getCentAmt() {
        return CentAmt;
    }

    public void setCentAmt(int centAmt) {
        CentAmt = centAmt;
    }

    /**
     * Returns the stored list itself, not a copy, so any change made through the returned list
     * also changes this object.
     */
    public List<CaseImagePartModel> getImages() {
        return Images;
    }

    public void setImages(List<CaseImagePartModel> images) {
        Images = images;
    }
}
