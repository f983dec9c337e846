/*
 * Marks one accepted request as agreed, both on the object and in the request store, after
 * AcceptRequestsTask has accepted it.
 */
package com.sydedex.utils;

import android.content.ContentValues;

import com.sydedex.db.FriendRequestStore;
import com.sydedex.domain.FriendRequest;
import com.sydedex.domain.RequestStatus;
import com.renvovia.solor.tool.LogUtils;

class UpdateStatusTask implements Runnable {
    final AcceptRequestsTask task;
    private final FriendRequest request;
    private final FriendRequestStore dao;

    UpdateStatusTask(AcceptRequestsTask acceptRequestsTask, FriendRequest request, FriendRequestStore dao)
    {
        super();
        this.task = acceptRequestsTask;
        this.request = request;
        this.dao = dao;
    }

    public void run()
    {
        request.setStatus(RequestStatus.AGREED);

        ContentValues values = new ContentValues();
        // The status column stores the enum ordinal, so reordering the RequestStatus constants
        // would change what stored numbers mean. The row to update is chosen by the request's id.
        values.put("status", request.getStatus().ordinal());
        dao.updateMessage( request.getId(), values);
		LogUtils.i("更新db");

    }
}
