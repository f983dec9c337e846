/*
 * Logs a registration failure on the UI thread, choosing the text by the SDK error code that
 * RegisterAccountTask caught.
 */
package com.sydedex.utils;

import com.easemob.exceptions.EaseMobException;
import com.renvovia.solor.tool.LogUtils;

class ShowRegisterErrorTask implements Runnable {
    final RegisterAccountTask task;
    private final EaseMobException exception;
    private final String errorMsg1001;
    private final String errorMsg1015;
    private final String errorMsg1021;
    private final String errorPrefix;

    ShowRegisterErrorTask(RegisterAccountTask registerAccountTask, EaseMobException e,
            String errorMsg1001, String errorMsg1015, String errorMsg1021, String errorPrefix)
    {
        super();
        this.task = registerAccountTask;
        this.exception = e;
        this.errorMsg1001 = errorMsg1001;
        this.errorMsg1015 = errorMsg1015;
        this.errorMsg1021 = errorMsg1021;
        this.errorPrefix = errorPrefix;
    }

    public void run()
    {
        // Codes -1001, -1015 and -1021 each log their own prepared text. Any other code logs the
        // generic prefix followed by the exception message, and a null message appears as "null".
        switch (exception.getErrorCode()) {
        case -1001:
        	LogUtils.i(errorMsg1001);
            break;
        case -1015:
        	LogUtils.i(errorMsg1015);
            break;
        case -1021:
        	LogUtils.i(errorMsg1021);
            break;
        default:
        	LogUtils.i(errorPrefix + exception.getMessage());
            break;
        }
    }
}
