/*
 * Holds a list of notification summaries. Each MsgNotifyPartModel has a serial, type code, icon,
 * title, subtitle and creation time. It carries the same NotifySN and NotifyType fields as
 * MsgNotifyDetailViewModel but not the body or the links.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * 获取通知信息列表返回实体
 */
public class MsgNotifyListViewModel {

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * MsgNotifyListViewModel. ImageUrl has no getter or setter here, unlike the other fields, so
     * it is reached only as the public field.
     */
    public class MsgNotifyPartModel{
        /**
         * 通知系列号
         */
        public int NotifySN;
        /**
         * 通知类别（10:系统;20:活动;30:干货;40:审核）
         */
        public int NotifyType;
        /**
         * 图标
         */
        public String ImageUrl;
        /**
         * 通知标题
         */
        public String NotifyTitle;
        /**
         * 通知子标题
         */
        public String SubTitle;
        /**
         * 快照创建时间
         */
        public String CreateTime;

        public int getNotifySN() {
            return NotifySN;
        }

        public void setNotifySN(int notifySN) {
            NotifySN = notifySN;
        }

        public int getNotifyType() {
            return NotifyType;
        }

        public void setNotifyType(int notifyType) {
            NotifyType = notifyType;
        }

        public String getNotifyTitle() {
            return NotifyTitle;
        }

        public void setNotifyTitle(String notifyTitle) {
            NotifyTitle = notifyTitle;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String subTitle) {
            SubTitle = subTitle;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }
    }


    /**
     * Null until set. A null list is a different state from an empty list.
     */
    public List<MsgNotifyPartModel> Notifies;

    public List<MsgNotifyPartModel> getNotifies() {
        return Notifies;
    }

    public void setNotifies(List<MsgNotifyPartModel> notifies) {
        Notifies = notifies;
    }
}
