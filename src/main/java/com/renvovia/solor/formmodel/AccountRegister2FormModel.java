/*
 * Holds the token and code for the second registration step, with the same toString shape as the
 * second lost-password model but without platform type or screen size.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class AccountRegister2FormModel extends BaseFormModel
{
    public String Token;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * Declared after its accessors, and still part of the toString output below.
     */
    public String Code;

    @Override
    public String toString() {
        return "Token=" + this.Token + "&" + "Code=" + this.Code;
    }

    @Override
    public String getKey() {
        return "/api/account/register2/";
    }


}
