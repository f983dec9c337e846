/*
 * One evaluation entry with a creation time, nickname, text and avatar URL. All are strings held
 * in public fields with plain getters and setters. CreateTime is kept as text, so any parsing or
 * ordering by time is left to the caller. Every field is null until set.
 */
package com.renvovia.solor.viewmodel;

/**
 * 我的评价信息
 */
public class EvalutionPartModel {

    /**
     * 创建时间
     */
    public String CreateTime;
    /**
     * 昵称
     */
    public String AliasName;
    /**
     * 评价内容
     */
    public String SignNote;
    /**
     * 头像
     */
    public String ImageUrl;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getAliasName() {
        return AliasName;
    }

    public void setAliasName(String aliasName) {
        AliasName = aliasName;
    }

    public String getSignNote() {
        return SignNote;
    }

    public void setSignNote(String signNote) {
        SignNote = signNote;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
