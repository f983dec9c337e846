/*
 * CaseSN is the only field; this model keeps no token or stamp, and getKey returns the likew key.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * Description: 点赞(喜欢) 取消点赞(取消喜欢)
 */
public class CaseLikeWFormModel extends BaseFormModel {

    public int CaseSN;

    public int getCaseSN() {
        return CaseSN;
    }

    public void setCaseSN(int caseSN) {
        CaseSN = caseSN;
    }

    @Override
    public String getKey() {
        return "/api/case/likew/";
    }
}
