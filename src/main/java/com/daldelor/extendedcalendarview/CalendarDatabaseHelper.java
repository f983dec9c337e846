/*
 * Creates calendar_events.db on first open with one events table keyed by an autoincrement _id,
 * holding each event's text, start and end times and days, location, description and color.
 */
package com.daldelor.extendedcalendarview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The calendar's own database: the "events" table that CalendarProvider serves.
 */
public class CalendarDatabaseHelper extends SQLiteOpenHelper {

	public CalendarDatabaseHelper(Context context) {
		super(context, "calendar_events.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet, on the first getReadableDatabase or
		// getWritableDatabase call.
		db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT,"
				+ " start INTEGER, end INTEGER, location TEXT, description TEXT,"
				+ " start_day INTEGER, end_day INTEGER, color INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
