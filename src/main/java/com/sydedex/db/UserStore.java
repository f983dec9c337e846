/*
 * Writes chat contacts into the users table, either as a whole list that replaces what is stored
 * or one at a time, and deletes them by user name. Every write maps a contact to its row through
 * the same three columns.
 */
package com.sydedex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sydedex.domain.User;

import java.util.List;

/**
 * Keeps the chat contacts in the local database.
 */
public class UserStore {

	private final ChatDbHelper dbHelper;

	public UserStore(Context context) {
		dbHelper = new ChatDbHelper(context);
	}

	/** Replaces the stored contacts with the given list. */
	public void saveContactList(List<User> contacts) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The clear and the inserts share one transaction, so an exception partway rolls back the
		// clear too.
		db.beginTransaction();
		try {
			db.delete(ChatDbHelper.USERS, null, null);
			for (User user : contacts) {
				db.insert(ChatDbHelper.USERS, null, toValues(user));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void saveContact(User user) {
		// CONFLICT_REPLACE makes a contact whose username already exists overwrite that row
		// instead of failing on the primary key.
		dbHelper.getWritableDatabase().insertWithOnConflict(ChatDbHelper.USERS, null,
				toValues(user), SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void deleteContact(String username) {
		dbHelper.getWritableDatabase().delete(ChatDbHelper.USERS, "username = ?",
				new String[] { username });
	}

	private static ContentValues toValues(User user) {
		ContentValues values = new ContentValues();
		values.put("username", user.getUsername());
		values.put("nick", user.getNick());
		values.put("header", user.getHeader());
		return values;
	}
}
