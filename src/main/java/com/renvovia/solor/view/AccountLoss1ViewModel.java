/*
 * Holds a single token string, exposed both as a public field and through its getter and setter.
 */
package com.renvovia.solor.view;

public class AccountLoss1ViewModel {

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String Token;
}
