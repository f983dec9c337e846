/*
 * Carries a list of date strings to change together under one IsBusy value, along with a notes
 * string, Stamp and Token. getKey reports a fixed path.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

import java.util.List;

public class SolorSetScheduleFormModel extends BaseFormModel {


    public List<String> Dates;//日期数组	p
    public String Notes;//备注
    public String Stamp;//非Null
    public String Token ;//非Null

    /**
     * IsBusy int是否互斥0完全可
     * 用 1忙(注意预先被占的日期的设定忙将被剔除)
     * 2闲(注意预先被占的日期需要排除)
     * 机制和客户端那边的设置是完全一致的.
     */
    public int isBusy = 2;

    @Override
    public String getKey() {
        return "/api/Solor/SetSolorSchedule";
    }

    public List<String> getDates() {
        return Dates;
    }

    public void setDates(List<String> dates) {
        Dates = dates;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String stamp) {
        Stamp = stamp;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getIsBusy() {
        return isBusy;
    }

    /**
     * DateManagerFragment.commitSchedule always replaces the default of 2. It passes 1 for custom
     * days that are no longer selected and 2 for the days still selected.
     */
    public void setIsBusy(int isBusy) {
        this.isBusy = isBusy;
    }
}
