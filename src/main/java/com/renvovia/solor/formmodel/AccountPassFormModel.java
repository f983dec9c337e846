/*
 * Holds a token, a stamp and a new password for the pass call. toString joins all three as
 * key=value pairs separated by &.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class AccountPassFormModel extends BaseFormModel {
    public String Token;
    public String Stamp;
    public String Password;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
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
    public String toString() {
        // The order is fixed: with Token "t", Stamp "s" and Password "p" this yields
        // Token=t&Stamp=s&Password=p.
        return "Token=" + this.Token + "&" + "Stamp=" + this.Stamp + "&" + "Password=" + this.Password;
    }

    @Override
    public String getKey() {
        return "/api/account/pass/";
    }
}
