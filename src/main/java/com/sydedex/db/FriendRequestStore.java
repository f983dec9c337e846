package com.sydedex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sydedex.domain.FriendRequest;
import com.sydedex.domain.RequestStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the friend requests from other chat users in the local database; deleting a user's
 * conversation or contact also drops that user's requests.
 */
public class FriendRequestStore {

	private final ChatDbHelper dbHelper;

	public FriendRequestStore(Context context) {
		dbHelper = new ChatDbHelper(context);
	}

	/** Stores the request and gives it the id of its row. */
	public void saveMessage(FriendRequest request) {
		ContentValues values = new ContentValues();
		values.put("username", request.getFrom());
		values.put("groupid", request.getGroupId());
		values.put("time", request.getTime());
		values.put("reason", request.getReason());
		// Stored as the ordinal and read back with values()[ordinal], so the enum order must not
		// change.
		values.put("status", request.getStatus().ordinal());
		long id = dbHelper.getWritableDatabase().insert(ChatDbHelper.REQUESTS, null, values);
		// insert returns -1 when the row could not be written; the request then gets id -1.
		request.setId((int) id);
	}

	/** Changes the columns of one request, e.g. "status" (the RequestStatus ordinal). */
	public void updateMessage(int id, ContentValues values) {
		dbHelper.getWritableDatabase().update(ChatDbHelper.REQUESTS, values, "id = ?",
				new String[] { String.valueOf(id) });
	}

	/** All stored requests, newest first. */
	public List<FriendRequest> getMessagesList() {
		List<FriendRequest> requests = new ArrayList<FriendRequest>();
		Cursor cursor = dbHelper.getReadableDatabase().query(ChatDbHelper.REQUESTS,
				new String[] { "id", "username", "groupid", "time", "reason", "status" }, null, null,
				null, null, "time DESC");
		try {
			// Column indexes follow the projection order above.
			while (cursor.moveToNext()) {
				FriendRequest request = new FriendRequest();
				request.setId(cursor.getInt(0));
				request.setFrom(cursor.getString(1));
				request.setGroupId(cursor.getString(2));
				request.setTime(cursor.getLong(3));
				request.setReason(cursor.getString(4));
				request.setStatus(RequestStatus.values()[cursor.getInt(5)]);
				requests.add(request);
			}
		} finally {
			// Closed even when reading a row throws.
			cursor.close();
		}
		return requests;
	}

	/** Drops every request from this user. */
	public void deleteMessage(String from) {
		// Every row of this user goes, group requests included.
		dbHelper.getWritableDatabase().delete(ChatDbHelper.REQUESTS, "username = ?",
				new String[] { from });
	}
}
