/*
 * Carries VoteSN and ItemSNs, with Stamp and Token, for the votepollw request, whose path getKey
 * returns.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class PlotVotePollWFormModel extends BaseFormModel {

    public String VoteSN;
    /**
     * ItemSNs is a single String rather than a list, and the class does no splitting or checking
     * of it.
     */
    public String ItemSNs;

    public String Stamp;
    public String Token;

    @Override
    public String getKey() {
        return "/api/plot/votepollw/";
    }

    public String getVoteSN() {
        return VoteSN;
    }

    public String getItemSNs() {
        return ItemSNs;
    }

    public String getStamp() {
        return Stamp;
    }

    public String getToken() {
        return Token;
    }

    /**
     * The parameter differs in case from the field, so this. here is not required.
     */
    public void setVoteSN(String voteSN) {
        this.VoteSN = voteSN;
    }

    public void setItemSNs(String itemSNs) {
        this.ItemSNs = itemSNs;
    }

    public void setStamp(String stamp) {
        Stamp = stamp;
    }

    public void setToken(String token) {
        Token = token;
    }

}
