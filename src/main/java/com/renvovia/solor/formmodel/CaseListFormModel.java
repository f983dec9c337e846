/*
 * Holds a token, a stamp and a page number for the paged case list. Page is an int, so it reads 0
 * until set; the fields are declared after their accessors.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class CaseListFormModel extends BaseFormModel
{

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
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

    public String Token;

    public String Stamp ;
    public int Page;
    @Override
    public String getKey() {
        return "/api/case/list/";
    }


}
