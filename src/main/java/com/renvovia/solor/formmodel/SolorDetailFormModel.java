package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * Request form for the solor detail call. AccountSN and Page (of the cases, 20 a page) are ints, so an
 * unset value goes out as zero.
 */
public class SolorDetailFormModel extends BaseFormModel {

    public int AccountSN;
    public int Page;
    public String Stamp;

    public String Token;

    @Override
    public String getKey() {
        return "/api/solor/getdetail/";
    }

    public int getAccountSN() {
        return AccountSN;
    }

    public String getStamp() {
        return Stamp;
    }

    public String getToken() {
        return Token;
    }

    public void setAccountSN(int AccountSN) {
        this.AccountSN = AccountSN;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public void setStamp(String Stamp) {
        this.Stamp = Stamp;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
