/*
 * Carries AccountSN, Stamp and Token for the planner detail request, whose path getKey returns in
 * place of the BaseFormModel version.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlannerDetailFormModel extends BaseFormModel {

    /**
     * AccountSN is an int, so it reads as zero until it is set.
     */
    public int AccountSN;
    public String Stamp;

    public String Token;

    @Override
    public String getKey() {
        return "/api/planner/detail/";
    }

    public int getAccountSN() {
        return AccountSN;
    }

    public String getStamp() {
        return Stamp;
    }

    public String getToken() {
        return Token;
    }

    /**
     * The parameter shadows the field, so the this. prefix is what makes the value reach the
     * field.
     */
    public void setAccountSN(int AccountSN) {
        this.AccountSN = AccountSN;
    }

    public void setStamp(String Stamp) {
        this.Stamp = Stamp;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
