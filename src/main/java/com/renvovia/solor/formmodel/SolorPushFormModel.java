/*
 * Request form for the push endpoint. At construction it fills Width and Height from the device's
 * screen resolution, and PlatType starts at 1. A2SN is optional and is set afterwards.
 */
package com.renvovia.solor.formmodel;

import android.app.Activity;

import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.tool.PhoneUtils;

public class SolorPushFormModel  extends BaseFormModel{

    public int A2SN; //【非必填参数】
    public int Width; // 屏幕宽度
    public int Height; // 屏幕高度

    public int PlatType = 1; //手机端类型

    public SolorPushFormModel(Activity activity) {
        // 分辨率格式为 "宽*高"
        String resolution = PhoneUtils.getFen(activity);
        // The asterisk is escaped because split takes a regular expression. For example,
        // "1080*1920" gives Width 1080 and Height 1920.
        String[] strs = resolution.split("\\*");
        // If the text has no asterisk, reading strs[1] throws; if a part is not numeric,
        // Integer.valueOf throws NumberFormatException.
        Width = Integer.valueOf(strs[0]);
        Height = Integer.valueOf(strs[1]);
    }

    public int getA2SN() {
        return A2SN;
    }

    public void setA2SN(int a2SN) {
        A2SN = a2SN;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public int getPlatType() {
        return PlatType;
    }

    public void setPlatType(int platType) {
        PlatType = platType;
    }

    @Override
    public String getKey() {
        return "/api/solor/push/";
    }
}
