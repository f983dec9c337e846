/*
 * Holds the Token and Stamp strings. Each is reachable as a public field or through a getter and
 * setter that assign it directly without checks.
 */
package com.renvovia.solor.viewmodel;

public class AccountLoss2ViewModel {

    /**
     * 登录口令，加密混淆前的字符串
     */
    public String Token;
    /**
     * 登录密令，通过以减密方式得到的短华串
     */
    public String Stamp;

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
}
