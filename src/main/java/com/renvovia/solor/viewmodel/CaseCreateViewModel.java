/*
 * Holds two lists of DictCateXViewModel entries, one for each style group. Each list is null until
 * set, and null is a different state from an empty list, so check for null before iterating.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * 获取案例添加数据返回实体
 */
public class CaseCreateViewModel {

    /**
     * 家装风格
     */
    public List<DictCateXViewModel> CateX1;
    /**
     * 局部风格
     */
    public List<DictCateXViewModel> CateX2;


    public List<DictCateXViewModel> getCateX1() {
        return CateX1;
    }

    public void setCateX1(List<DictCateXViewModel> cateX1) {
        CateX1 = cateX1;
    }

    public List<DictCateXViewModel> getCateX2() {
        return CateX2;
    }

    public void setCateX2(List<DictCateXViewModel> cateX2) {
        CateX2 = cateX2;
    }
}
