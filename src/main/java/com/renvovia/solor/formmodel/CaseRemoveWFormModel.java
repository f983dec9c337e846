/*
 * Holds the case number plus a token and a stamp for removing a case. It overrides only getKey, so
 * its string form comes from the base class, unlike the account models, which build their own.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class CaseRemoveWFormModel extends BaseFormModel
{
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

    public int getCaseSN() {
        return CaseSN;
    }

    public void setCaseSN(int caseSN) {
        CaseSN = caseSN;
    }

    public int CaseSN;
    public String Stamp;
    public String Token;

    @Override
    public String getKey() {
        return "/api/case/removew/";
    }
}
