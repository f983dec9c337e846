/*
 * Holds a list of top-level CaseInforPartModel summaries, which have no IsToped flag. The list is
 * null until set.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * 获取的案例置顶轮播返回实体
 */
public class CaseTopWViewMode {


    /**
     * 案例简单信息列表
     */
    public List<CaseInforPartModel> Cases;


    public List<CaseInforPartModel> getCases() {
        return Cases;
    }

    public void setCases(List<CaseInforPartModel> cases) {
        Cases = cases;
    }
}
