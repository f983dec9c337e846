/*
 * Carries a note for one date string plus Stamp and Token, and reports a fixed save path.
 * DateManagerFragment.deleteNote fills Date as year/month and sets Note to an empty string.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class SolorSaveNoteFormModel extends BaseFormModel {
    public String Date ;
    public String Note;

    public String Stamp ;//以后有此项,代表修改参数的时间,用于缓存文件名判定会否修改参数未过期，读取缓存的参数。
    public String Token;//凭证	非Null

    @Override
    public String getKey() {
        return "/api/Solor/SaveScheduleNote";
    }
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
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
