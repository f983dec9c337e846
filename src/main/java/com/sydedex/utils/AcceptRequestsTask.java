/*
 * Accepts a batch of pending friend invitations and group applications through the chat SDK, one
 * request at a time on a worker thread. A request with no group id is accepted as a personal
 * invitation, and only when the sender is not already a contact; any other request is accepted as
 * a group application. Each success posts an UpdateStatusTask and each failure posts a
 * ShowErrorTask, both to the UI thread of the context.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.sydedex.db.FriendRequestStore;
import com.sydedex.domain.FriendRequest;
import com.renvovia.solor.tool.LogUtils;

import java.util.Iterator;
import java.util.List;

class AcceptRequestsTask implements Runnable {
    /**
     * Elements are cast to FriendRequest outside the try block, so an element of another type
     * throws and ends the whole run.
     */
    private final List requests;
    private final Context context;
    private final FriendRequestStore dao;
    private final String errorPrefix;

    AcceptRequestsTask(List requests, Context context, FriendRequestStore dao, String errorPrefix)
    {
        super();
        this.requests = requests;
        this.context = context;
        this.dao = dao;
        this.errorPrefix = errorPrefix;
    }

    public void run()
    {
        LogUtils.i("msgs------" + requests);

        for (Iterator i = requests.iterator(); i.hasNext();) {

            FriendRequest request = (FriendRequest)i.next();

            try {
                // A null group id marks a personal invitation; otherwise the sender and group id
                // name the group application to accept.
                if (request.getGroupId() == null) {// 普通请求

                	// 首先查询该好友是否已添加
                	if(!EMContactManager.getInstance().getContactUserNames().contains(request.getFrom())){

                		//同意加为好友
                		EMChatManager.getInstance().acceptInvitation(request.getFrom());
                		LogUtils.i("同意："+request.getFrom()+"加为好友");
                		LogUtils.i("环信：已成功同意好友请求");

                	}else{
                		LogUtils.i("已经是好友，无需再次同意");
                	}
                }else {
                	EMGroupManager.getInstance().acceptApplication(request.getFrom(), request.getGroupId());
                		LogUtils.i("同意群申请");
                	
                }

                ((Activity)context).runOnUiThread(new UpdateStatusTask(this, request, dao));
            } catch (final Exception e) {
                ((Activity)context).runOnUiThread(new ShowErrorTask(this, errorPrefix, e));

        		// The context must be an Activity, because both outcomes are posted with
        		// runOnUiThread. A failing request does not stop the loop.
        		LogUtils.i("同意加为好友出错！！！！");
            }
        }
    }
}
