package com.telterio.hidepicturesgalleryvault;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

/**
 * The phone's media store (authority "media") for Robolectric, which has none: one table of the
 * scanned files on the SD card, seen through the images, video, audio and file Uris as Android
 * shows them, queried and deleted with the app's own selections; as on Android, a deleted row's
 * file goes with it.
 */
public class MediaStoreProvider extends ContentProvider {
    private static SQLiteDatabase db;

    private static SQLiteDatabase db() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " media_type INTEGER, mime_type TEXT, _size INTEGER, bucket_id TEXT, bucket_display_name TEXT,"
                    + " datetaken INTEGER, date_added INTEGER, date_modified INTEGER, width INTEGER, height INTEGER,"
                    + " duration INTEGER)");
        }
        return db;
    }

    /** What the media scanner records of a file: its kind, folder, size and time. */
    public static void scan(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        int type = name.matches(".*\\.(jpe?g|png|gif|webp)") ? 1
                : name.matches(".*\\.(mp3|m4a|aac|wav|ogg)") ? 2 : name.matches(".*\\.(mp4|3gp|mkv|webm)") ? 3 : 0;
        ContentValues v = new ContentValues();
        v.put("_data", file.getPath());
        v.put("_display_name", file.getName());
        v.put("title", file.getName());
        v.put("media_type", type);
        v.put("mime_type", type == 1 ? "image/jpeg" : type == 2 ? "audio/mpeg" : type == 3 ? "video/mp4" : "application/octet-stream");
        v.put("_size", file.length());
        v.put("bucket_id", String.valueOf(file.getParent().toLowerCase(Locale.ROOT).hashCode()));
        v.put("bucket_display_name", file.getParentFile().getName());
        v.put("datetaken", file.lastModified());
        v.put("date_added", file.lastModified() / 1000);
        v.put("date_modified", file.lastModified() / 1000);
        db().insert("files", null, v);
    }

    /** The rows a Uri stands for: a kind of media, and one row when it ends in an id. */
    private static String where(Uri uri, String selection) {
        String path = uri.getPath();
        String w = path.contains("/images/") ? "media_type = 1" : path.contains("/audio/") ? "media_type = 2"
                : path.contains("/video/") ? "media_type = 3" : "1";
        if (uri.getLastPathSegment().matches("\\d+")) {
            w += " AND _id = " + Long.parseLong(uri.getLastPathSegment());
        }
        return selection == null || selection.isEmpty() ? w : w + " AND (" + selection + ")";
    }

    @Override
    public boolean onCreate() {
        db();
        return true;
    }

    /** Each test's phone starts with an empty media store, as its SD card is emptied. */
    public static void reset() {
        db = null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db().query("files", projection, where(uri, selection), args, null, null, sort);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        try (Cursor rows = query(uri, new String[] {"_data"}, selection, args, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(0)).delete();
            }
        }
        return db().delete("files", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
