/*
 * Holds five int counters, one for each message category, and each is 0 until set. The class
 * implements Serializable, so an instance can go through Java object serialization. All its fields
 * are primitive ints, so nothing else needs to be serializable.
 */
package com.renvovia.solor.viewmodel;

import java.io.Serializable;

/**
 * 获取信息印戳表列返回实体
 */
public class MsgStampListViewModel implements Serializable {


    /**
     * 理财中心-资讯通知
     */
    public int NotifyAmt;
    /**
     * 交易客户-收公单消息
     */
    public int ApplyAmt;
    /**
     * 我的中心-老板留言
     */
    public int TalkAtAmt;
    /**
     * 邀约信息
     */
    public int InviteAmt;
    /**
     * 增积分公告
     */
    public int CentAmt;

    public int getNotifyAmt() {
        return NotifyAmt;
    }

    public void setNotifyAmt(int notifyAmt) {
        NotifyAmt = notifyAmt;
    }

    public int getApplyAmt() {
        return ApplyAmt;
    }

    public void setApplyAmt(int applyAmt) {
        ApplyAmt = applyAmt;
    }

    public int getTalkAtAmt() {
        return TalkAtAmt;
    }

    public void setTalkAtAmt(int talkAtAmt) {
        TalkAtAmt = talkAtAmt;
    }

    public int getInviteAmt() {
        return InviteAmt;
    }

    public void setInviteAmt(int inviteAmt) {
        InviteAmt = inviteAmt;
    }

    /**
     * This CentAmt is a message counter. It shares its name with the counter in the case classes,
     * but the two belong to unrelated types.
     */
    public int getCentAmt() {
        return CentAmt;
    }

    public void setCentAmt(int centAmt) {
        CentAmt = centAmt;
    }
}
