/*
 * Static switches and pass-throughs used across the app. Network calls go straight to BaseRequest.
 * Preference reads and writes go to SharedPreferencesUtil unless the cache flags turn them off,
 * and image loading goes to IVUtils unless picture setting is off. The flags are static fields
 * shared by every caller.
 */
package com.renvovia.solor.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.http.BaseRequest;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.SharedPreferencesUtil;

/**
 * 程序的控制类
 */
public class AppControler {

    private final static boolean IS_OUTTER_NET = true; // 是否请求外网地址
    private final static boolean IS_START_SERVICE = false; // 是否开启服务
    private final static int IS_SHOW_LOG = 0; // 日志级别
    /**
     * Read from preferences once, when the class is first loaded, so the application context must
     * exist by then. setShowGuide changes only this field and writes nothing back.
     */
    private static boolean isShowGuide = SharedPreferencesUtil.getBoolean(
            RenvoViaApplication.getContext(), "app_is_first", false);
    /**
     * With this false, every save method does nothing.
     */
    private static boolean saveCache = true;
    /**
     * With this false, getBoolean and getInt return the caller's default without touching
     * preferences.
     */
    private static boolean getCache = true;
    /**
     * With this false, setBitMap and setPicture leave the view unchanged.
     */
    private static boolean isSetPicture = true;
    private static boolean isUpdate = true;

    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        return getCache ? SharedPreferencesUtil.getBoolean(context, key,
                defValue) : defValue;
    }

    public static int getInt(Context context, String key, int defValue) {
        return getCache ? SharedPreferencesUtil.getInt(context, key, defValue) : defValue;
    }

    public static int getIsShowLog() {
        return IS_SHOW_LOG;
    }

    public static String getString(Context context, String key, String defValue) {
        return getCache ? SharedPreferencesUtil.getString(context, key,
                defValue) : null;
    }

    public static boolean isOutterNet() {
        return IS_OUTTER_NET;
    }

    public static boolean isShowGuide() {
        return isShowGuide;
    }

    public static boolean isStartService() {
        return IS_START_SERVICE;
    }

    public static boolean isUpdate() {
        return isUpdate;
    }

    /**
     * Hands the form and callback to BaseRequest unchanged. No connectivity check is made here;
     * callers such as BaseActivity do it first.
     */
    public static <T extends BaseFormModel> void netWork(NetWorkType ty, T form,
                                                         BaseRequest.MyBaseCallBack<String> callBack) {
        BaseRequest.netWork(ty, form, callBack);
    }

    public static <T extends BaseFormModel> void netWork(NetWorkType ty, String json,
                                                         BaseRequest.MyBaseCallBack<String> callBack) {
        BaseRequest.netWork(ty, json, callBack);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (saveCache) {
            SharedPreferencesUtil.saveBoolean(context, key, value);
        }
    }

    public static void saveInt(Context context, String key, int value) {
        if (saveCache) {
            SharedPreferencesUtil.saveInt(context, key, value);
        }
    }

    public static void saveString(Context context, String key, String value) {
        if (saveCache) {
            SharedPreferencesUtil.saveString(context, key, value);
        }
    }

    public static void setBitMap(ImageView imageView, String url, Context context) {
        if (isSetPicture) {
            IVUtils.setBitMap(imageView, url, context);
        }
    }

    public static <T extends View> void setPicture(T view, String imagePath) {
        if (isSetPicture) {
            IVUtils.setPicture(view, imagePath);
        }
    }

    public static void setShowGuide(boolean isShowGuide) {
        AppControler.isShowGuide = isShowGuide;
    }

    /**
     * Changes only the in-memory flag; nothing is stored.
     */
    public static void setUpdate(boolean isUpdate) {
        AppControler.isUpdate = isUpdate;
    }

}
