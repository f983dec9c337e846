/*
 * Carries the result of an account login: two credential strings, the account's type and serial,
 * three area serials, profile text and an image, and three int flags. Every field is public and
 * also has a getter and setter that read or assign it directly with no checks, so null strings and
 * any int value pass through unchanged. A field that is never set keeps the Java default, which is
 * null for strings and 0 for ints, so an unset flag reads as 0.
 */
package com.renvovia.solor.viewmodel;

/**
 * 账户登录返回实体
 */
public class AccountLoginViewModel {

    /**
     * 登录口令，加密混淆前的字符串
     */
    public String Token;
    /**
     * 登录密令，通过以减密方式得到的短华串
     */
    public String Stamp;
    /**
     * 账户类别
     */
    public int AccountType;
    /**
     * Serial of the account. It stays 0 if it is never set.
     */
    public int AccountSN;

    /**
     * These three area serials share their names with the serial fields of DictArea1ViewModel,
     * DictArea2ViewModel and DictArea3ViewModel. A value of 0 is also what an unset field holds.
     */
    public int A1SN;
    public int A2SN;
    public int A3SN;
    /**
     * 头像
     */
    public String ImageUrl;
    /**
     * 昵称
     */
    public String AliasName;
    /**
     * 行业/职务
     */
    public String CateXName;
    /**
     * 个性签名
     */
    public String SignNote;
    /**
     * 是否是黄金vip，0否;1是
     */
    public int isVIP;
    /**
     * 是否是普通vip，0否;1是
     */
    public int isStart;
    /**
     * 是否需要跳转首页
     */
    public int Jump;


    public int getA1SN() {
        return A1SN;
    }

    public void setA1SN(int a1SN) {
        A1SN = a1SN;
    }

    public int getA2SN() {
        return A2SN;
    }

    public void setA2SN(int a2SN) {
        A2SN = a2SN;
    }

    public int getA3SN() {
        return A3SN;
    }

    public void setA3SN(int a3SN) {
        A3SN = a3SN;
    }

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

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public int getAccountSN() {
        return AccountSN;
    }

    public void setAccountSN(int accountSN) {
        AccountSN = accountSN;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getAliasName() {
        return AliasName;
    }

    public void setAliasName(String aliasName) {
        AliasName = aliasName;
    }

    public String getCateXName() {
        return CateXName;
    }

    public void setCateXName(String cateXName) {
        CateXName = cateXName;
    }

    public String getSignNote() {
        return SignNote;
    }

    public void setSignNote(String signNote) {
        SignNote = signNote;
    }

    /**
     * The accessors are named get or set plus the field name, so isVIP is read through getIsVIP
     * and not through an is-style getter. isStart follows the same pattern.
     */
    public int getIsVIP() {
        return isVIP;
    }

    public void setIsVIP(int isVIP) {
        this.isVIP = isVIP;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getJump() {
        return Jump;
    }

    public void setJump(int jump) {
        Jump = jump;
    }
}
