/*
 * Carries only the Stamp and Token strings, both null until set, and reports a fixed request path
 * through getKey.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class SolorInforEditFormModel extends BaseFormModel {

    public String Stamp;
    public String Token;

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
        return "/api/solor/inforEditV3";
    }
}
