/*
 * Holds two int codes for the relation with another account. Both are 0 when unset, which the
 * field comments define as the "not followed" and "not mutual" values.
 */
package com.renvovia.solor.viewmodel;

/**
 * 查询朋友关系返回实体
 */
public class AmigoAmigoWViewModel {

    /**
     * 是否朋友关系，0未关注;10黑名单;11我方关注;12彼方关注;20互相关注
     */
    public int IsAmigoed;
    /**
     * 是否相互关注，0否;1是
     */
    public int IsCrossed;

    public int getIsAmigoed() {
        return IsAmigoed;
    }

    public void setIsAmigoed(int isAmigoed) {
        IsAmigoed = isAmigoed;
    }

    public int getIsCrossed() {
        return IsCrossed;
    }

    public void setIsCrossed(int isCrossed) {
        IsCrossed = isCrossed;
    }
}
