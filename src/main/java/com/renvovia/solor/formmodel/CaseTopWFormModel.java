/*
 * Holds the case number, a topped flag, a token and a stamp for the topw call. IsToped is an int,
 * so the request carries whatever number the caller sets, or 0 when it is unset; only getKey is
 * overridden.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * Description: 案例置顶 CaseTopW
 */
public class CaseTopWFormModel extends BaseFormModel {

    public int getCaseSN() {
        return CaseSN;
    }

    public int CaseSN;
    public int IsToped;

    public int getIsToped() {
        return IsToped;
    }

    public void setIsToped(int isToped) {
        IsToped = isToped;
    }

    public void setCaseSN(int caseSN) {
        CaseSN = caseSN;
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

    public String Stamp;
    public String Token;

    @Override
    public String getKey() {
        return "/api/case/topw/";
    }
}
