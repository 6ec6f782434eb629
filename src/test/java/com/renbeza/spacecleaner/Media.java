package com.renbeza.spacecleaner;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * The phone's media store (authority "media"): one table per kind (images, video, audio) of the
 * rows the media provider keeps for files on the SD card, queried and deleted as the provider does.
 * Robolectric has no media provider of its own.
 */
public class Media extends ContentProvider {
    private SQLiteDatabase db;

    public static Media install() {
        return Robolectric.setupContentProvider(Media.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String kind : new String[]{"images", "video", "audio"}) {
            db.execSQL("CREATE TABLE " + kind + " (_id INTEGER PRIMARY KEY, _data TEXT, datetaken INTEGER,"
                    + " mime_type TEXT, width INTEGER, height INTEGER, duration INTEGER)");
        }
        return true;
    }

    private static String kind(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query(kind(uri), projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(kind(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (uri.getPathSegments().size() > 3) {
            return db.delete(kind(uri), "_id=?", new String[]{uri.getLastPathSegment()});
        }
        return db.delete(kind(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(kind(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
