/*
 * Holds a token, a stamp and a page number for a paged list request, each with a getter and
 * setter. There is no toString override, so its string form is inherited from the base class.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * Same fields as AmigoFansListFormModel, but its key is amigolist rather than fanslist.
 */
public class AmigoAmigoListFormModel extends BaseFormModel
{
    public String Token;
    public String Stamp;
    /**
     * An int with no initializer, so it is 0 until a caller sets it.
     */
    public int Page;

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

    @Override
    public String getKey() {
        return "/api/amigo/amigolist/";
    }
}
