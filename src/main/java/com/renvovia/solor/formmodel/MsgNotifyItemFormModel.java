/*
 * Holds a token, a stamp and a notification number. Its getKey returns the delmynotify key, which
 * has no trailing slash, unlike most of these models.
 */
package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

public class MsgNotifyItemFormModel extends BaseFormModel
{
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

    public int getNotifySN() {
        return NotifySN;
    }

    public void setNotifySN(int notifySN) {
        NotifySN = notifySN;
    }

    public String Stamp;
    public String Token;
    public int NotifySN;

    @Override
    public String getKey() {
        return "/api/msg/delmynotify";
    }
}
