/*
 * Logs the localized send-success text. InviteContactsTask posts it once after its loop, whether
 * or not any invite failed.
 */
package com.sydedex.utils;

import android.content.Context;

import com.renvovia.solor.R;
import com.renvovia.solor.tool.LogUtils;

class ShowInviteSuccessTask implements Runnable {
    final InviteContactsTask task;
    private final Context context;

    ShowInviteSuccessTask(InviteContactsTask inviteContactsTask, Context context)
    {
        super();
        this.task = inviteContactsTask;
        this.context = context;
    }

    public void run()
    {
		LogUtils.i(context.getResources().getString(R.string.send_successful));
    }
}
