/*
 * Requests one account's schedule for one date string. DateManagerFragment.initData fills Date as
 * year/month, or the DateUtils year-and-month value when either is 0, then sets AccountSN, Stamp
 * and Token before posting.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class SolorScheduleFormModel extends BaseFormModel {

    public String Date ;
    public int AccountSN ;
    public String Token;
    public String Stamp;

    @Override
    public String getKey() {
        return "/api/Solor/GetSolorSchedule";
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getAccountSN() {
        return AccountSN;
    }

    public void setAccountSN(int accountSN) {
        AccountSN = accountSN;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String stamp) {
        Stamp = stamp;
    }
}
