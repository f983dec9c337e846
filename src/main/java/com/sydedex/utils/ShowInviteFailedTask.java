/*
 * Logs the localized add-buddy failure text. InviteContactsTask posts one of these for each invite
 * that throws.
 */
package com.sydedex.utils;

import android.content.Context;

import com.renvovia.solor.R;
import com.renvovia.solor.tool.LogUtils;

class ShowInviteFailedTask implements Runnable {
    final InviteContactsTask task;
    private final Context context;

    ShowInviteFailedTask(InviteContactsTask inviteContactsTask, Context context)
    {
        super();
        this.task = inviteContactsTask;
        this.context = context;
    }

    public void run()
    {
		LogUtils.i(context.getResources().getString(R.string.add_buddy_fail));
    }
}
