/*
 * Same shape as the first register step: one public Token string with a plain getter and setter.
 */
package com.renvovia.solor.viewmodel;

public class AccountRegister2ViewModel {
    /**
     * 登录口令，加密混淆前的字符串
     */
    public String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
