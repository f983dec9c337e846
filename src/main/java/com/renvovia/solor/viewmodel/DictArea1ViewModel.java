/*
 * One entry of the first area level, holding its serial and name as public fields with plain
 * getters and setters. The serial is 0 until set.
 */
package com.renvovia.solor.viewmodel;

/**
 * 获取省级地区列表
 */
public class DictArea1ViewModel {
    /**
     * 地区1对象系列号
     */
    public int A1SN;
    /**
     * 地区1名称
     */
    public String A1Name;

    public int getA1SN() {
        return A1SN;
    }

    public void setA1SN(int a1SN) {
        A1SN = a1SN;
    }

    public String getA1Name() {
        return A1Name;
    }

    public void setA1Name(String a1Name) {
        A1Name = a1Name;
    }
}
