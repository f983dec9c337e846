/*
 * Holds a list of invitation messages. Each MsgInviteListPartModel records its creation time, the
 * invitation serial, the inviter's account type and serial, and the avatar, text and nickname to
 * show. The element class is a non-static inner class, so each entry is tied to an enclosing
 * MsgInviteListViewModel.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * 获取邀请信息列表返回实体
 */
public class MsgInviteListViewModel {

    /**
     * Null until set. A missing list and an empty list are different states.
     */
    public List<MsgInviteListPartModel> Msgs;

    public class MsgInviteListPartModel{
        /**
         * 创建时间
         */
        public String CreateTime;
        /**
         * 邀约系列号
         */
        public String PlotSN;
        /**
         * 邀请人所属对象类别
         */
        public int AccountType;
        /**
         * 邀请人所属对象系列号
         */
        public int AccountSN;
        /**
         * 头像
         */
        public String ImageUrl;
        /**
         * 内容
         */
        public String Note;
        /**
         * 昵称
         */
        public String AliasName;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        /**
         * PlotSN is kept as a String while AccountSN is an int, so the invitation serial is
         * compared as text.
         */
        public String getPlotSN() {
            return PlotSN;
        }

        public void setPlotSN(String plotSN) {
            PlotSN = plotSN;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int accountType) {
            AccountType = accountType;
        }

        /**
         * AccountType and AccountSN together describe the inviter. Both read 0 when the entry
         * leaves them unset.
         */
        public int getAccountSN() {
            return AccountSN;
        }

        public void setAccountSN(int accountSN) {
            AccountSN = accountSN;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public String getAliasName() {
            return AliasName;
        }

        public void setAliasName(String aliasName) {
            AliasName = aliasName;
        }
    }

    public List<MsgInviteListPartModel> getMsgs() {
        return Msgs;
    }

    public void setMsgs(List<MsgInviteListPartModel> msgs) {
        Msgs = msgs;
    }
}
