/*
 * ContentProvider over one SQLite table, events, opened writable in onCreate and reused by every
 * call. Three URI shapes are matched: events for the table, events/# for one row by _id, and
 * events/#/# for the events between two bounds taken from the path. Deletes, inserts and
 * successful updates notify the ContentResolver on the URI they were given. Query cursors watch
 * their own URI, so observers re-query after changes made through it.
 */
package com.daldelor.extendedcalendarview;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class CalendarProvider extends ContentProvider {

    public static final Uri eventsUri = Uri.parse("content://com.daldelor.extendedcalendarview.calendarprovider3/events");

    /**
     * insert appends the new row id to this, giving the events/# form matched as EVENT_ID.
     */
    public static final Uri eventIdUriBase = Uri.parse("content://com.daldelor.extendedcalendarview.calendarprovider3/events/");
    
    private static final UriMatcher uriMatcher;
    
    /**
     * Each column maps to itself; once set on the query builder, a requested column not in this
     * map is rejected, and a null projection selects all of them.
     */
    private static final HashMap<String, String> projectionMap;

    private SQLiteDatabase database;
    
    private CalendarDatabaseHelper dbHelper;
    
    private static final int EVENTS = 1;
    private static final int EVENT_ID = 2;
    /**
     * Only query handles this code: delete leaves count at 0, and update throws.
     */
    private static final int EVENTS_ID_MONTH=3;
    
    static{
        
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        
        uriMatcher.addURI("com.daldelor.extendedcalendarview.calendarprovider3","events", EVENTS);
        uriMatcher.addURI("com.daldelor.extendedcalendarview.calendarprovider3", "events/#", EVENT_ID);
        uriMatcher.addURI("com.daldelor.extendedcalendarview.calendarprovider3", "events/#/#", EVENTS_ID_MONTH);

        
        projectionMap = new HashMap<String, String>();
        projectionMap.put("_id", "_id");
        projectionMap.put("event", "event");
        projectionMap.put("start", "start");
        projectionMap.put("location", "location");
        projectionMap.put("description", "description");
        projectionMap.put("end", "end");
        projectionMap.put("start_day", "start_day");
        projectionMap.put("end_day", "end_day");
        projectionMap.put("color", "color");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        
        int count = 0;
        
        switch (uriMatcher.match(uri)){
            case EVENTS:
                count = database.delete("events", selection, selectionArgs);
                break;
            case EVENT_ID:
                
                // For events/5 the segments are events and 5; the # match ensures this one is
                // digits.
                String id = uri.getPathSegments().get(1);
                
                // With selection "color=?" this becomes "_id = 5 AND (color=?)", and selectionArgs
                // fill only the caller's placeholders.
                count = database.delete("events", "_id = " + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                
                break;

        }
        
       // Sent even when no row was deleted or the URI matched nothing.
       getContext().getContentResolver().notifyChange(uri, null);
        
        return count;
    }

    @Override
    public String getType(Uri uri) {
        
        //not used
        
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // The URI's path is not read here: every insert goes into events, and a failed insert
        // returns -1, which makes the method throw.
        long rowId = database.insert("events", null, values);
        
        if(rowId > 0){

            Uri eventUri = ContentUris.withAppendedId(eventIdUriBase, rowId);
            
            getContext().getContentResolver().notifyChange(uri, null);
            
            return eventUri;
        }else{
        
            throw new SQLException("Failed to insert row into " + uri);
        
        }
    }

    @Override
    public boolean onCreate() {
        
        dbHelper = new CalendarDatabaseHelper(getContext());
        
        database = dbHelper.getWritableDatabase();
        
        return (database == null) ? false : true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        
        queryBuilder.setTables("events");
        
        // A URI matching none of the three runs as a plain query on events with no projection map.
        if(uriMatcher.match(uri) == EVENTS){
            queryBuilder.setProjectionMap(projectionMap);
        }else if(uriMatcher.match(uri) == EVENT_ID){
            queryBuilder.setProjectionMap(projectionMap);
            // ANDed after the caller's selection, so the id argument goes after the caller's ones.
            selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] { uri.getLastPathSegment() });
        }else if(uriMatcher.match(uri) == EVENTS_ID_MONTH){
        	 queryBuilder.setProjectionMap(projectionMap);
        	 // The caller's selection AND start >= ? AND end <= ?, the bounds bound to path segments 1
        	 // and 2 after the caller's arguments: the events wholly in that range.
        	 selection = DatabaseUtils.concatenateWhere(selection, "start>=?");
             // With no caller selection, the result is (start>=?) AND (end<=?).
             selection = DatabaseUtils.concatenateWhere(selection, "end<=?");
             List<String> segments = uri.getPathSegments();
             selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {segments.get(1), segments.get(2)});
        }
        
        // A null or empty sortOrder falls back to start ascending, using the LOCALIZED collation.
        String orderBy = (sortOrder != null && !sortOrder.equals("")) ? sortOrder : "start COLLATE LOCALIZED ASC";
        
        Cursor cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, orderBy);
        
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        
        int count = 0;
        
        switch (uriMatcher.match(uri)){
            
        case EVENTS:
            count = database.update("events", values, selection, selectionArgs);
            break;
        case EVENT_ID:

            String id = uri.getPathSegments().get(1);
            
            count = database.update("events", values, "_id = " + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            
            break;
        default:
            // Throws before any notification, events/#/# included.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        
        return count;
    }

}
