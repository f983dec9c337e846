/*
 * Carries the account ID, password, screen size and platform type for the login call, with a
 * getter and setter for each public field. toString builds a key=value string from only the ID and
 * password, and getKey returns this model's fixed path-shaped key.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class AccountLoginFormModel  extends BaseFormModel {
    public String AccountID;
    public String Loginpass;
    public int Width;
    public int Height;
    /**
     * 平台类型，1 为 Android
     */
    public int PlatType =1;

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getLoginpass() {
        return Loginpass;
    }

    public void setLoginpass(String loginpass) {
        Loginpass = loginpass;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public int getPlatType() {
        return PlatType;
    }

    public void setPlatType(int platType) {
        PlatType = platType;
    }

    public AccountLoginFormModel()
    {
    }

    @Override
    public String toString() {
        // Only AccountID and Loginpass appear, joined with & and with no escaping. Width, Height
        // and PlatType are left out, and a null field shows as the text null.
        return "AccountID=" + this.AccountID + "&" + "Loginpass=" + this.Loginpass;
    }

    @Override
    public String getKey() {
        return "/api/account/solorlogin/";
    }
}
