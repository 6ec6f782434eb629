/*
 * SQLite helper for one table of id, name and PNG blob. addContact inserts a row. getAllContacts
 * decodes each blob into an Item, in id order. deleteContact removes rows by name. Every method
 * opens the database itself and closes it before returning.
 */
package com.telterio.theam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

/**
 * The user's own theme pictures, stored as PNG bytes under a name, oldest first.
 */
public class DataBaseImage extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "THEAM_IMAGE";
    private static final String TABLE_NAME = "THEAM";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_IMAGE = "image";

    public DataBaseImage(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY ,"
                + KEY_NAME + " TEXT,"
                + KEY_IMAGE + " BLOB "
                + ")");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, losing every stored picture, before it is recreated
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void addContact(String name, byte[] image) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, name);
        values.put(KEY_IMAGE, image);
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public ArrayList<Item> getAllContacts() {
        ArrayList<Item> list = new ArrayList<Item>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Sorting by the integer primary key returns rows in insertion order. Column 0 is the name
        // and column 1 the blob, matching getString(0) and getBlob(1) below.
        Cursor c = db.rawQuery("SELECT " + KEY_NAME + ", " + KEY_IMAGE + " FROM " + TABLE_NAME + " ORDER BY " + KEY_ID, null);
        if (c.moveToFirst()) {
            do {
                byte[] image = c.getBlob(1);
                // BitmapFactory returns null for bytes it cannot decode, so such a row becomes an
                // Item with a null image.
                list.add(new Item(BitmapFactory.decodeByteArray(image, 0, image.length), c.getString(0)));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    public void deleteContact(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this name. The schema does not make names unique; Theamemain
        // names each row with the current time in milliseconds.
        db.delete(TABLE_NAME, KEY_NAME + " = ?", new String[]{name});
        db.close();
    }
}
