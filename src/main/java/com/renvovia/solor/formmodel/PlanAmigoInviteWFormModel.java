/*
 * Holds a plan number, a token, a stamp and the number of the invited fan for sending a plan
 * invite. Both SNs are Strings here, while several other models keep account numbers as int.
 * getKey returns a key under /api/plot/.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlanAmigoInviteWFormModel extends BaseFormModel
{
    /**
     * PlanSN: 方案SN
     */
    public String PlanSN;
    /**
     * Token: 当前用户令牌
     */
    public String Token;
    /**
     * Stamp: 日期戳
     */
    public String Stamp;
    /**
     * FansSN: 被邀请的粉丝SN
     */
    public String FansSN;

    public String getPlanSN() {
        return PlanSN;
    }

    public void setPlanSN(String planSN) {
        PlanSN = planSN;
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

    public String getFansSN() {
        return FansSN;
    }

    public void setFansSN(String fansSN) {
        FansSN = fansSN;
    }

    @Override
    public String getKey() {
        return "/api/plot/amigoinvitew/";
    }
}
