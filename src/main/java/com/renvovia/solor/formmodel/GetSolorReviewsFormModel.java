/*
 * Holds a token, a stamp, a page and an account number for fetching reviews. AccountSN and its
 * accessors sit around getKey but are ordinary fields like the rest; with no default, AccountSN
 * stays 0 until set.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class GetSolorReviewsFormModel extends BaseFormModel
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

    public int AccountSN;

    @Override
    public String getKey() {
        return "/api/review/GetSolorReviews/";
    }

    public int getAccountSN() {
        return AccountSN;
    }

    public void setAccountSN(int accountSN) {
        AccountSN = accountSN;
    }
}
