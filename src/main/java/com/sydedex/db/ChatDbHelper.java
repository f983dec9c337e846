/*
 * Opens the local SQLite file chat.db at schema version 1 and creates both tables on its first
 * open: users keyed by username, and requests with an autoincrement id. The stores use the
 * table-name constants in their queries.
 */
package com.sydedex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local chat database: chat contacts (UserStore) and friend requests (FriendRequestStore).
 */
class ChatDbHelper extends SQLiteOpenHelper {

	static final String USERS = "users";
	static final String REQUESTS = "requests";

	ChatDbHelper(Context context) {
		// Uses the application context, so a helper made from an activity does not hold that
		// activity.
		super(context.getApplicationContext(), "chat.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + USERS + " (username TEXT PRIMARY KEY, nick TEXT, header TEXT)");
		db.execSQL("CREATE TABLE " + REQUESTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " username TEXT, groupid TEXT, time INTEGER, reason TEXT, status INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
