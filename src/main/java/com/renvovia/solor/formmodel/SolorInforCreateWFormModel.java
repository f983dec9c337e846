/*
 * Holds the data for registering a new account: one public field per value, each with a getter and
 * setter over the same field, plus getKey for the request path. A value written through a field
 * reads back through its getter, and the other way round.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * Solor账号注册时用的
 *
 */
public class SolorInforCreateWFormModel extends BaseFormModel {
    /**
     * PlatType is the only field with a non-default start value. It stays 1 unless a caller
     * changes it, while every other int field starts at 0 and every String at null.
     */
    public int PlatType = 1;
    public String Password;//密码	非Null 
    public String TrueName;//真实姓名	非Null 
    public String AliasName;
    public String Email;//邮箱	非Null 
    public String Mobile;//手机号	非Null 
    /**
     * If setAccountType is never called, AccountType stays 0, which is the first value listed in
     * the comment beside it.
     */
    public int AccountType;//账号类型0终端用户1摄影师
    public int SexyType;//性别 0男1女
    public String Profile;//简介	非Null 
    /**
     * The certificate-type and three city-level SN fields are ints, so they can never be null
     * despite their markers. A value that is not chosen is simply 0.
     */
    public int CateXSN;//局信息证书类型ssn	非Null 
    public int A1SN;//局信息一级城市ssn	非Null 
    public int A2SN;//局信息二级城市ssn	非Null 
    public int A3SN;//局信息三级城市ssn	非Null 
    public String ImageUrl;//图片	非Null 
    /**
     * Width and Height are plain ints kept beside ImageUrl. Nothing here checks them against the
     * image, so a caller sets all three together.
     */
    public int Width;//图片	非Null 
    public int Height;//图片	非Null 
    public String Code;

    /**
     * Returns a fixed path string and reads no field, so every instance gives the same key.
     */
    @Override
    public String getKey() {
        return "/api/solor/inforcreatew/";
    }

    public int getPlatType() {
        return PlatType;
    }

    public void setPlatType(int platType) {
        PlatType = platType;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getAliasName() {
        return AliasName;
    }

    public void setAliasName(String aliasName) {
        AliasName = aliasName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public int getSexyType() {
        return SexyType;
    }

    public void setSexyType(int sexyType) {
        SexyType = sexyType;
    }

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String profile) {
        Profile = profile;
    }

    public int getCateXSN() {
        return CateXSN;
    }

    public void setCateXSN(int cateXSN) {
        CateXSN = cateXSN;
    }

    public int getA1SN() {
        return A1SN;
    }

    public void setA1SN(int a1sn) {
        A1SN = a1sn;
    }

    public int getA2SN() {
        return A2SN;
    }

    public void setA2SN(int a2sn) {
        A2SN = a2sn;
    }

    public int getA3SN() {
        return A3SN;
    }

    public void setA3SN(int a3sn) {
        A3SN = a3sn;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String Token;//凭证	非Null

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
