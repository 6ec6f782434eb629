/*
 * Opens the VAULT_HIDE_QUEUE database at version 1, which holds a single table of id and path
 * rows. The queue supports three operations: append a path, read all paths in order, and clear
 * everything. Each method gets its database handle from the helper.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Queue of picked file paths waiting to be hidden: the pickers insert them, the copy services
 * read them back in insertion order. Not the app-lock table of com.telterio.applock.
 */
public class DataBaseUnlockapp extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_HIDE_QUEUE";
    private static final String TABLE_NAME = "MALLOW_VALUT_QUEUE";
    /**
     * INTEGER PRIMARY KEY makes id an alias of SQLite's rowid, so each insert gets a larger id
     * than the rows still present.
     */
    private static final String APP_ID = "id";
    private static final String FILE_PATH = "f_path";

    public DataBaseUnlockapp(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_QUEUE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + FILE_PATH + " TEXT " + ")";
        db.execSQL(CREATE_QUEUE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards the queued paths instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertApp_Data(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // f_path has no uniqueness constraint, so inserting the same path twice queues it twice.
        values.put(FILE_PATH, path);
        db.insert(TABLE_NAME, null, values);
    }

    public ArrayList<String> getAllapps_lock_unlock() {
        ArrayList<String> paths = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Ordering by id returns paths in insertion order, and an empty table gives an empty list.
        Cursor cursor = db.query(TABLE_NAME, new String[]{FILE_PATH}, null, null, null, null, APP_ID);
        if (cursor.moveToFirst()) {
            do {
                paths.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return paths;
    }

    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        // With every row deleted, SQLite starts new ids again from 1, and insertion order is still
        // kept.
        db.delete(TABLE_NAME, null, null);
    }
}
