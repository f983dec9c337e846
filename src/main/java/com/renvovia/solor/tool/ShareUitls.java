/*
 * Builds and shows a one-key share dialog with SSO turned off, taking title, text and image from
 * the arguments. When any of them is empty by StringUtils.isEmpty rules, it falls back to a fixed
 * default. The link URLs are always fixed.
 */
package com.renvovia.solor.tool;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wxapi.ShareContentCustomize;

public class ShareUitls {

    public static void startShare(String shareTitle, String shareContent, String imageUrl, Context context) {
        OnekeyShare oks = new OnekeyShare();
        oks.setDialogMode();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The callback receives shareContent as passed, even when it is empty, so it does not see
        // the default text set below.
        oks.setShareContentCustomizeCallback(new ShareContentCustomize(shareContent));//判断点击的平台分享不同内容(可在另一个类编辑)
        if (!StringUtils.isEmpty(shareTitle)) {
            //分享标签
            oks.setTitle(shareTitle);
        } else {
            oks.setTitle("婚礼颂");
        }
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://www.app.example/about/product/");
        if (!StringUtils.isEmpty(shareContent)) {
            // text是分享文本，所有平台都需要这个字段
            oks.setText(shareContent);
        } else {
            oks.setText("下载婚礼颂，来参加我的婚礼吧！下载地址:http://www.app.example/about/product/");
        }

        oks.setUrl("http://www.app.example/about/product/");

        if (!StringUtils.isEmpty(imageUrl)) {
            // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
            oks.setImageUrl(imageUrl);
        } else {
            oks.setImageUrl("http://dashboard.mob.com/Uploads/d0aa089d7b8bda30150ce83bda4fb93e.png");
        }
        // 启动分享GUI
        oks.show(context);
    }
}
