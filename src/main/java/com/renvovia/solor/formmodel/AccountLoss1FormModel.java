/*
 * Holds the account ID for the first lost-password step. toString writes it as a single
 * AccountID=value pair, and getKey returns the loss1 key.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class AccountLoss1FormModel extends BaseFormModel {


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
        return "/api/account/loss1/";
    }
}
