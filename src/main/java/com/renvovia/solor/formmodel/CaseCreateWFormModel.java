/*
 * Holds the token, stamp, title, note and category number used to create a case. The accessors
 * come before the field declarations, which Java allows. There is no toString override, so the
 * base class supplies the string form.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class CaseCreateWFormModel extends BaseFormModel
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

    public String getCaseTitle() {
        return CaseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        CaseTitle = caseTitle;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getCateXSN() {
        return CateXSN;
    }

    public void setCateXSN(int cateXSN) {
        CateXSN = cateXSN;
    }

    public String Token;
    public String Stamp;
    public String CaseTitle;
    public String Note;
    /**
     * A plain int with no default, so it stays 0 until setCateXSN is called.
     */
    public int CateXSN;

    @Override
    public String getKey() {
        return "/api/case/createw/";
    }
}
