/*
 * Holds the editable profile values, the image URL, and Stamp and Token, each with a getter and
 * setter over the same public field. Unlike the other forms here, it does not extend
 * BaseFormModel. Code that takes a BaseFormModel therefore cannot accept this type, and getKey is
 * a plain method here.
 */
package com.renvovia.solor.formmodel;

public class SolorInforEditWFormModel  {
    public String TrueName;//真实姓名	非Null 
    public String Email;//邮箱	非Null 
    public String Mobile;//手机号	非Null 
    /**
     * SexyType and the four SN ints stay 0 when not set, because an int cannot be null.
     */
    public int SexyType;//性别 0男1女
    public String Profile;//简介	非Null 
    public int CateXSN;//局信息证书类型ssn	非Null 
    public int A1SN;//局信息一级城市ssn	非Null 
    public int A2SN;//局信息二级城市ssn	非Null 
    public int A3SN;//局信息三级城市ssn	非Null 
    /**
     * ImageUrl has no Width or Height beside it, unlike the registration form, so only the URL is
     * carried.
     */
    public String ImageUrl;


    public String Stamp ;//以后有此项,代表修改参数的时间,用于缓存文件名判定会否修改参数未过期，读取缓存的参数。
    public String Token;//凭证	非Null

    /**
     * Returns a fixed path and reads no field. Because it overrides nothing, it is reached only
     * through a reference of this type.
     */
    public String getKey() {
        return "/api/solor/inforeditw/";
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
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

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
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
}
