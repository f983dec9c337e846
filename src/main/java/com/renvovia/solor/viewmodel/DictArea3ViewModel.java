/*
 * One entry of the third area level, holding its serial and name plus A2SN. A2SN links it to a
 * second-level entry, and there is no A1SN field, so reaching level one means going through level
 * two.
 */
package com.renvovia.solor.viewmodel;

public class DictArea3ViewModel {
    /**
     * 地区2系列号
     */
    public int A2SN;
    /**
     * 地区3系列号
     */
    public int A3SN;
    /**
     * 地区3名称
     */
    public String A3Name;

    public int getA2SN() {
        return A2SN;
    }

    public void setA2SN(int a2SN) {
        A2SN = a2SN;
    }

    public int getA3SN() {
        return A3SN;
    }

    public void setA3SN(int a3SN) {
        A3SN = a3SN;
    }

    public String getA3Name() {
        return A3Name;
    }

    public void setA3Name(String a3Name) {
        A3Name = a3Name;
    }
}
