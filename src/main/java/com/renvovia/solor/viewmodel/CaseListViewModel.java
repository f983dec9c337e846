/*
 * Holds a list of case summaries. The element type is the inner CaseInforPartModel declared here,
 * which hides the top-level class of the same name inside this class. It carries the same fields
 * plus IsToped. Because it is non-static, each element is tied to an enclosing CaseListViewModel
 * instance.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * 获取案例列表返回实体
 */
public class CaseListViewModel {


    /**
     * 案例简单信息列表
     */
    public List<CaseInforPartModel> Cases;

    /**
     * Inside CaseListViewModel this name means the inner class. Code elsewhere must write
     * CaseListViewModel.CaseInforPartModel to reach it, and an instance of the top-level type
     * cannot be put in Cases.
     */
    public class CaseInforPartModel{
        /**
         * 案例系列号
         */
        public int CaseSN;
        /**
         * 案例主题
         */
        public String CaseTitle;
        /**
         * 案例描述
         */
        public String Note;
        /**
         * 浏览统计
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
         * 封面图片
         */
        public String ImageUrl;
        /**
         * 是否置顶，0否;1是
         */
        public int IsToped;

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

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        /**
         * IsToped is an int, so an entry that never sets it reads as 0.
         */
        public int getIsToped() {
            return IsToped;
        }

        public void setIsToped(int isToped) {
            IsToped = isToped;
        }
    }

    public List<CaseInforPartModel> getCases() {
        return Cases;
    }

    public void setCases(List<CaseInforPartModel> cases) {
        Cases = cases;
    }
}
