/*
 * One entry of the second area level. Besides its own serial and name it holds A1SN, which links
 * it to the first-level entry that has the same A1SN.
 */
package com.renvovia.solor.viewmodel;

public class DictArea2ViewModel {
    /**
     * 地区1对象系列号
     */
    public int A1SN;
    /**
     * 地区2对象系列号
     */
    public int A2SN;
    /**
     * 地区2名称
     */
    public String A2Name;



    public int getA1SN() {
        return A1SN;
    }

    public void setA1SN(int a1SN) {
        A1SN = a1SN;
    }

    public int getA2SN() {
        return A2SN;
    }

    public void setA2SN(int a2SN) {
        A2SN = a2SN;
    }

    public String getA2Name() {
        return A2Name;
    }

    public void setA2Name(String a2Name) {
        A2Name = a2Name;
    }
}
