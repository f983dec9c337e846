/*
 * Sends a chat SDK contact invitation for each invitee id that is not already a contact, on the
 * worker thread that inviteContacts starts.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMContactManager;
import com.renvovia.solor.tool.LogUtils;

import java.util.List;

class InviteContactsTask implements Runnable {
    private final List invitees;
    private final Context context;

    InviteContactsTask(List invitees, Context context)
    {
        super();
        this.invitees = invitees;
        this.context = context;
    }

    public void run()
    {
        // Each id is checked and sent as its string form. A failure posts ShowInviteFailedTask to
        // the UI thread and the loop continues. ShowInviteSuccessTask is posted once after the
        // loop, even when some invites failed.
        for (int i = 0; i < invitees.size(); i++) {
            try {
                // 首先查询该好友是否已添加
                if(!EMContactManager.getInstance().getContactUserNames().contains(""+ invitees.get(i))){
                    //发送请求
                    EMContactManager.getInstance().addContact((invitees.get(i)).toString(), "邀请您加入我的亲友团");
                    LogUtils.i("邀请:"+(invitees.get(i)).toString()+"加入我的新友团");

                }else{
                	LogUtils.i("已经是好友，不需再次发送请求");
                }
            } catch (final Exception e) {
                e.printStackTrace();
                ((Activity)context).runOnUiThread(new ShowInviteFailedTask(this, context));
            }
        }
        ((Activity)context).runOnUiThread(new ShowInviteSuccessTask(this, context));
    }
}
