/*
 * One style category entry with a serial, a name, an image URL, a sort key and a parent serial.
 * These are public fields with direct getters and setters.
 */
package com.renvovia.solor.viewmodel;

/**
 * 获取风格对象字典返回实体
 */
public class DictCateXViewModel {
    /**
     * 分类系列号
     */
    public int CateXSN;
    /**
     * 分类名称
     */
    public String CnName;
    /**
     * 分类标签
     */
    public String ImageUrl;
    /**
     * 排序规则
     */
    public String SortID;
    /**
     * 父系列号(0表示根)
     */
    public int ParentSN;

    public int getCateXSN() {
        return CateXSN;
    }

    public void setCateXSN(int cateXSN) {
        CateXSN = cateXSN;
    }

    public String getCnName() {
        return CnName;
    }

    public void setCnName(String cnName) {
        CnName = cnName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /**
     * SortID is a String, so sorting on it compares text. For example, "10" sorts before "9"
     * unless all values have the same width.
     */
    public String getSortID() {
        return SortID;
    }

    public void setSortID(String sortID) {
        SortID = sortID;
    }

    /**
     * ParentSN links an entry to the entry whose CateXSN has the same value. An entry that never
     * sets it also reads 0, which is the root value.
     */
    public int getParentSN() {
        return ParentSN;
    }

    public void setParentSN(int parentSN) {
        ParentSN = parentSN;
    }
}
