/*
 * Holds one notification in full: its serial, type code, title, subtitle, icon, rich-text body,
 * two URLs and a creation time. The getters and setters read and assign the public fields directly
 * with no checks. It has the same fields as MsgNotifyListViewModel.MsgNotifyPartModel and adds
 * Note, LinkUrl and NaturUrl.
 */
package com.renvovia.solor.viewmodel;

/**
 * 获取通知详情返回实体
 */
public class MsgNotifyDetailViewModel {
    /**
     * 通知系列号
     */
    public int NotifySN;
    /**
     * 通知类别（10:系统;20:活动;30:干货;40:审核）
     */
    public int NotifyType;
    /**
     * 标题
     */
    public String NotifyTitle;
    /**
     * 副标题
     */
    public String SubTitle;
    /**
     * 图标
     */
    public String ImageUrl;
    /**
     * 通知内容(富文本编辑)
     */
    public String Note;
    /**
     * 跳转链接
     */
    public String LinkUrl;
    /**
     * 自然链接
     */
    public String NaturUrl;
    /**
     * 创建时间
     */
    public String CreateTime;

    public int getNotifySN() {
        return NotifySN;
    }

    public void setNotifySN(int notifySN) {
        NotifySN = notifySN;
    }

    /**
     * NotifyType is 0 when unset, which is none of the listed category codes, so code that
     * branches on it needs a case for values it does not know.
     */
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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /**
     * Note holds rich text as a raw String. Nothing in this class escapes or parses it.
     */
    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getNaturUrl() {
        return NaturUrl;
    }

    public void setNaturUrl(String naturUrl) {
        NaturUrl = naturUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
