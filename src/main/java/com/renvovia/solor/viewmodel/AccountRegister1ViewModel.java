/*
 * Wraps a single Token string, which is null until set. The setter stores any value it is given.
 */
package com.renvovia.solor.viewmodel;

public class AccountRegister1ViewModel {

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
