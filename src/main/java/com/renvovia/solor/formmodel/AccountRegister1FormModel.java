/*
 * Holds the account ID for the first registration step. toString writes it as one AccountID=value
 * pair, the same shape as the first lost-password model, but getKey returns a different key.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class AccountRegister1FormModel extends BaseFormModel {
    public String AccountID;

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    @Override
    public String toString() {
        return "AccountID=" + this.AccountID;
    }

    @Override
    public String getKey() {
        return "/api/account/register1/";
    }
}
