/*
 * Stores user folder entries in a SQLite file placed under Utility.pathdata in a directory named
 * after Utility.fldername followed by ".Data". Each row pairs a display name (o_i_p) with a key
 * (nochange) and a folder type. Renames and deletes are matched on nochange, while name checks use
 * o_i_p together with type. get_allfoldername lists the entries of one type.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public class FolderNmaeDatabase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_HIDE_FOLDERNAME";
    private static final String TABLE_NAME = "MALLOW_VALUT_FOLDER";
    private static final String APP_ID = "id";
    private static final String FOLDERNAME = "o_i_p";
    private static final String FOLDER_N_CHANGE = "nochange";
    private static final String FOLDER_TYPE = "foldertype";
    private static final String TYPE_IM_V = "CLICK_POSS";
    public static String clickpo = "-1";

    Context mcon;

    public FolderNmaeDatabase(Context context) {
        // An absolute path passed as the name makes SQLiteOpenHelper open that file instead of one
        // in the app's private database directory.
        super(context, setDatbasePath(), null, DATABASE_VERSION);
    }
    /**
     * The path is static because it is computed inside the super call, before the instance exists.
     * mkdirs creates the directory before the database is opened, and its false result when the
     * directory already exists is ignored. Example: pathdata P and fldername F give
     * P/F.Data/VAULT_HIDE_FOLDERNAME.
     */
    private static String setDatbasePath() {
        File path = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
        path.mkdirs();
        String databasePath = path.getAbsolutePath() + "/" + DATABASE_NAME;
        return databasePath;
    }

    public void onCreate(SQLiteDatabase db) {
        // Column order is id 0, o_i_p 1, nochange 2, foldertype 3, CLICK_POSS 4. Cursor reads
        // below depend on these positions.
        String CREATE_APPDETAIL_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + FOLDERNAME + " TEXT,"
                + FOLDER_N_CHANGE + " TEXT,"
                + FOLDER_TYPE + " TEXT,"
                + TYPE_IM_V + " INTEGER " + ")";
        db.execSQL(CREATE_APPDETAIL_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    /**
     * Arguments map to display name, key and type, and CLICK_POSS is left NULL. Duplicate rows are
     * not prevented.
     */
    public void insertApp_Data(
            String appname,
            String packagename,
            String icon_str) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FOLDERNAME, appname);
        values.put(FOLDER_N_CHANGE, packagename);
        values.put(FOLDER_TYPE, icon_str);
        db.insert(TABLE_NAME, null, values);
    }



    /**
     * Deletes by the key column nochange, not by the display name.
     */
    public void Delete_folder(String appname) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, FOLDER_N_CHANGE + " = ?", new String[]{String.valueOf(appname)});
        db.close();
    }

    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Returns {display name, key} for each row of the given type, or an empty list when none
     * match.
     */
    public ArrayList<String[]> get_allfoldername(String type) {
        ArrayList<String[]> allfile = new ArrayList<String[]>();
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + FOLDER_TYPE + " = ?";

        SQLiteDatabase dbo = this.getWritableDatabase();
        Cursor appcursor = dbo.rawQuery(selectQuery, new String[]{String.valueOf(type)});
        // looping through all rows and adding to list
        if (appcursor.moveToFirst()) {
            do {
                String[] s = {appcursor.getString(1), appcursor.getString(2)};
                allfile.add(s);
                System.out.println(allfile + "");
            } while (appcursor.moveToNext());
        }
        appcursor.close();
        dbo.close();
        return allfile;
    }

    /**
     * Returns true when at least one row has this type and this display name.
     */
    public boolean is_folder_name_avlable(String type, String foldername) {
        SQLiteDatabase dbo = this.getWritableDatabase();
        Cursor appcursor = getListDataByNumber(type, foldername);
        if (appcursor.moveToFirst()) {
            appcursor.close();
            return true;
        } else {
            appcursor.close();
            dbo.close();
        }
        return false;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public synchronized Cursor getListDataByNumber(String folder, String foldername) {
        SQLiteDatabase mDb = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ? AND " + FOLDERNAME + " = ?";
        return mDb.rawQuery(query, new String[]{String.valueOf(folder), String.valueOf(foldername)});
    }

    /**
     * Rows are found by foldernochange, and the same value is written back to nochange, so the key
     * stays fixed while the name and type change. If no row matches, nothing happens.
     */
    public void renamefolder(String appname,
                             String foldernochange,
                             String foldercover_type) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FOLDERNAME, appname);
        values.put(FOLDER_N_CHANGE, foldernochange);
        values.put(FOLDER_TYPE, foldercover_type);
        db.update(TABLE_NAME, values, FOLDER_N_CHANGE + " = ?", new String[]{String.valueOf(foldernochange)});
    }

}
