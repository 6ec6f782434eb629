/*
 * Keeps intruder-photo records in one SQLite table. Each public method opens the database, runs a
 * single statement and closes it again, so no connection is held between calls.
 */
package com.mivino.IntruderSelfe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * One row per intruder photo: the label of the app that was being unlocked and the capture time
 * in milliseconds. Rows come back newest first, the same order as the photo files in
 * Utility.pathdata_selfe, so callers pair rows and files by position.
 */
public class HackAppPakageDB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "BREAK_IN_ALERT";
    private static final String TABLE_NAME = "HACK_APP";
    private static final String APP_ID = "id";
    private static final String APP_NAME = "appname";
    private static final String TIME = "time";

    public HackAppPakageDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        // Time is stored as TEXT, which is why the query below casts it before sorting.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + APP_NAME + " TEXT,"
                + TIME + " TEXT "
                + ")");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade throws away every stored row and recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertApp(String appname, String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(APP_NAME, appname);
        values.put(TIME, time);
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Returns {app name, time} pairs, newest first.
     */
    public ArrayList<String[]> getAllLockedapp() {
        ArrayList<String[]> list = new ArrayList<String[]>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The cast makes the sort numeric; as text, "999" would sort above "1000". Rows with equal
        // times fall back to the larger id first, which is the later insert.
        Cursor c = db.rawQuery("SELECT " + APP_NAME + ", " + TIME + " FROM " + TABLE_NAME
                + " ORDER BY CAST(" + TIME + " AS INTEGER) DESC, " + APP_ID + " DESC", null);
        if (c.moveToFirst()) {
            do {
                list.add(new String[]{c.getString(0), c.getString(1)});
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    public void remove(String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Every row whose time text matches exactly is deleted, so two records saved in the same
        // millisecond are removed together.
        db.delete(TABLE_NAME, TIME + " = ?", new String[]{time});
        db.close();
    }

    public void clearDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        // With a null where clause, every row is deleted while the table itself stays.
        db.delete(TABLE_NAME, null, null);
        db.close();
    }
}
