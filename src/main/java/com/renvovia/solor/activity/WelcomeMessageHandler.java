/*
 * Dispatches welcome-screen messages by code. Codes 0 to 2 only log the kind of error, 3 shows the
 * version update dialog, and 4 calls startMainDelayed to go on to the main screen.
 */
package com.renvovia.solor.activity;

import android.os.Handler;
import android.os.Message;

import com.renvovia.solor.tool.LogUtils;

/**
 * 欢迎界面消息处理：解析错误、网络异常、URL错误、版本更新、进入主界面
 */
class WelcomeMessageHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeMessageHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other code matches no case and is dropped without a log line.
        switch (msg.what) {
        // 服务器返回的JSON格式数据解析错误时，提示
        case 0:
            LogUtils.i("json解析错误");
            break;
        // 网络连接异常
        case 1:
            LogUtils.i("网络异常");
            break;
        // URL编码错误
        case 2:
            LogUtils.i("URL错误");
            break;
        // 弹出版本升级对话框
        case 3:
            LogUtils.i("显示更新对话框");
            activity.showVersionDialog();
            break;
        // 进入主界面
        case 4:
            LogUtils.i("进入主界面");
            activity.startMainDelayed();
            break;
        }
    }
}
