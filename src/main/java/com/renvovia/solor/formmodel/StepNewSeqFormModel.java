/*
 * Carries a plot key and a sequence that is already a JSON string, plus Stamp and Token, and
 * reports a fixed plot path. Nothing here builds or checks the JSON, so callers pass it already
 * serialized.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class StepNewSeqFormModel extends BaseFormModel {
    public String PlotSN;//主键	P
    public String Sequence ;//方案(JSON字符串)	非Null
    public String Stamp;
    public String Token;

    @Override
    public String getKey() {
        return "/api/plot/stepnewseq/";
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

    public String getPlotSN() {
        return PlotSN;
    }

    public void setPlotSN(String plotSN) {
        PlotSN = plotSN;
    }

    public String getSequence() {
        return Sequence;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }
}
