/*
 * Summarizes one case: its serial, title, description, three int counters and a cover image URL.
 * All are public fields, also exposed through direct getters and setters. This class is the
 * element type of CaseTopWViewMode.Cases. CaseListViewModel declares its own inner class with the
 * same name, which adds IsToped, so the two are distinct types and cannot be used in place of each
 * other.
 */
package com.renvovia.solor.viewmodel;

/**
 *  案例简要信息
 */
public class CaseInforPartModel {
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
}
