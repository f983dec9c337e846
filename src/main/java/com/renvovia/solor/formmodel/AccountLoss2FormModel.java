/*
 * Holds the token and code for the second lost-password step, plus platform type and screen size.
 * toString turns only Token and Code into an &-joined pair string.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * 忘记密码 令牌与验证码
 */
public class AccountLoss2FormModel extends BaseFormModel
{
    /**
     * 令牌
     */
    public String Token;
    public String Code;
    /**
     * Defaults to 1, so a caller that never sets it reports the same platform value as the login
     * model.
     */
    public int PlatType=1;
    public int Width;
    public int Height;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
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

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    @Override
    public String toString() {
        // Width, Height and PlatType are not part of this string; only the token and code appear,
        // unescaped.
        return "Token=" + this.Token + "&" + "Code=" + this.Code;
    }

    @Override
    public String getKey() {
        return "/api/account/loss2/";
    }
}
