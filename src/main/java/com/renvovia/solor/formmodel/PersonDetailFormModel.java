/*
 * Holds a token, a stamp, a page and an account number for a person's detail. Its fields and
 * accessors match the review model exactly; only getKey differs.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PersonDetailFormModel extends BaseFormModel
{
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

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public String Token;
    public String Stamp;
    public int Page;

    /**
     * Declared apart from the other fields; with no default, it stays 0 until setAccountSN is
     * called.
     */
    public int AccountSN;

    @Override
    public String getKey() {
        return "/api/person/detail/";
    }

    public int getAccountSN() {
        return AccountSN;
    }

    public void setAccountSN(int accountSN) {
        AccountSN = accountSN;
    }
}
