package com.sydedex.utils;

import com.renvovia.solor.tool.LogUtils;

/**
 * Logs the prefix followed by the exception message. A null prefix is logged as "null".
 */
class ShowErrorTask implements Runnable {
    final AcceptRequestsTask task;
    private final String errorPrefix;
    private final Exception exception;

    ShowErrorTask(AcceptRequestsTask acceptRequestsTask, String errorPrefix, Exception e)
    {
        super();
        this.task = acceptRequestsTask;
        this.errorPrefix = errorPrefix;
        this.exception = e;
    }

    public void run()
    {
    	LogUtils.i(errorPrefix + exception.getMessage());
    }
    
}
