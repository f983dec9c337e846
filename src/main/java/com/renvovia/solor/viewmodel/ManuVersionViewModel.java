/*
 * Describes one published app version: a platform code, title, notes, a link to the file and a
 * creation time. The getters and setters read or assign the public fields directly. PlatType is 0
 * when unset, which is neither of the listed platform codes. CreateTime is plain text, so
 * comparing versions by time means parsing it first.
 */
package com.renvovia.solor.viewmodel;

/**
 * 获取版本检测服务返回实体
 */
public class ManuVersionViewModel {

    /**
     * 版本类别(10安卓;20苹果)
     */
    public int PlatType;
    /**
     * 版本标题
     */
    public String VersionTitle;
    /**
     * 版本简述
     */
    public String VersionNote;
    /**
     * 版本连接(文件路径)
     */
    public String LinkUrl;
    /**
     * 创建时间
     */
    public String CreateTime;

    public int getPlatType() {
        return PlatType;
    }

    public void setPlatType(int platType) {
        PlatType = platType;
    }

    public String getVersionTitle() {
        return VersionTitle;
    }

    public void setVersionTitle(String versionTitle) {
        VersionTitle = versionTitle;
    }

    public String getVersionNote() {
        return VersionNote;
    }

    public void setVersionNote(String versionNote) {
        VersionNote = versionNote;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
