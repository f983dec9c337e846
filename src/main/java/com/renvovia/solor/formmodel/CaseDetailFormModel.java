/*
 * Builds the request for a case's detail, filling screen width and height from the device at
 * construction, with a platform type that starts at 1. The only constructor takes an Activity, so
 * the class has no no-argument constructor.
 */
package com.renvovia.solor.formmodel;

import android.app.Activity;

import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.tool.PhoneUtils;

public class CaseDetailFormModel extends BaseFormModel
{
    /// <summary>
    ///   案例SN
    /// </summary>
    public int CaseSN;

    public int getCaseSN() {
        return CaseSN;
    }

    public void setCaseSN(int caseSN) {
        CaseSN = caseSN;
    }

    public int getPlatType() {
        return PlatType;
    }

    public void setPlatType(int platType) {
        PlatType = platType;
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

    // 屏幕分辨率形如 "宽*高"
    public CaseDetailFormModel(Activity act)
    {
        String wh = PhoneUtils.getFen(act);
        // split takes a regex, so the star is escaped. For "1080*1920" the array is
        // ["1080","1920"], which sets Width to 1080 and Height to 1920.
        String[] split = wh.split("\\*");
        // A string with no star leaves one element, so split[1] throws. Non-digit text makes
        // Integer.valueOf throw NumberFormatException.
        Width = Integer.valueOf(split[0]);
        Height = Integer.valueOf(split[1] );

    }


    /**
     * Field initializers run before the constructor body, so PlatType is already 1 during
     * construction even though it is declared later.
     */
    public int PlatType = 1;
    public int Width;
    public int Height;

    @Override
    public String getKey() {
        return "/api/case/detail/";
    }
}
