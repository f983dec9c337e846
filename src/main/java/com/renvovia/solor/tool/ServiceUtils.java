/*
 * Reports whether a service whose fully qualified class name equals serviceName appears among the
 * running services that ActivityManager returns.
 */
package com.renvovia.solor.tool;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;

import java.util.List;

public class ServiceUtils {
    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRuning(Context context, String serviceName) {
        // 得到ActivityManager
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 从进程组中得到正在运行的服务信息的集合
        List<RunningServiceInfo> serviceInfoList = activityManager.getRunningServices(100);
        // 遍历集合进行判断
        for (RunningServiceInfo serviceInfo : serviceInfoList) {
            // At most 100 entries are checked, and the match is exact and case-sensitive, so a
            // short class name without its package never matches.
            if (serviceInfo.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

}
