/*
 * Holds a profile edit that adds service city, service description and cost to the name, contact,
 * sex, profile, certificate, city SN and image fields. It extends BaseFormModel, and getKey gives
 * the fixed path for this form. Every field is public and also has a getter and setter over the
 * same storage, so either style reaches the same value.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class SolorInforEditWV3FormModel extends BaseFormModel {
    public String TrueName;//真实姓名	P 
    public String Email;//邮箱	P 
    public String Mobile;//手机号	P 
    /**
     * SexyType and the SN ints marked P still hold 0 when a caller leaves them out, because an int
     * has no absent state.
     */
    public int SexyType;//性别 0男1女
    public String Profile;//简介	P 
    public int CateXSN;//局信息证书类型ssn	P 
    public int A1SN;//局信息一级城市ssn	P 
    public int A2SN;//局信息二级城市ssn	P 
    public int A3SN;//局信息三级城市ssn	P
    public String ImageUrl;
    public String ServiceCity;//服务城市	P 
    public String ServiceDescription;//服务描述	P 
    /**
     * Cost is a String rather than a number, so any formatting or parsing is left to whoever fills
     * or reads it.
     */
    public String Cost;

    public String Stamp ;//以后有此项,代表修改参数的时间,用于缓存文件名判定会否修改参数未过期，读取缓存的参数。
    public String Token;//凭证	非Null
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


    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getServiceCity() {
        return ServiceCity;
    }

    public void setServiceCity(String serviceCity) {
        ServiceCity = serviceCity;
    }

    public String getServiceDescription() {
        return ServiceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        ServiceDescription = serviceDescription;
    }

    public String getCost() {
        return Cost;
    }

    public void setCost(String cost) {
        Cost = cost;
    }

    /**
     * Returns the same path for every instance, whatever the field values. Unlike the older edit
     * form, this method is an override of BaseFormModel.getKey.
     */
    @Override
    public String getKey() {
        return "/api/solor/InforEditWV3";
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
}
