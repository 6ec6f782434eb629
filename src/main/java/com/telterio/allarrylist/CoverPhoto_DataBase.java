/*
 * Keeps cover-photo records for folders in a SQLite database that lives in the app's default
 * database directory, because the constructor passes a bare name. Each row holds a folder name, a
 * cover path, a folder type and a position string. Rows are added by insertApp_Data and rewritten
 * by update_cover_pic, both matched on folder name. get_coverpic reads through
 * getListDataByNumber, which filters on type and name together, while is_folder_name_avlable
 * checks the name alone.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class CoverPhoto_DataBase extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade drop the table, so every stored cover is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_HIDE_COVERNAME";
    private static final String TABLE_NAME = "MALLOW_VALUT_COVERPIC";
    private static final String APP_ID = "id";
    private static final String FOLDERNAME = "o_i_p";
    private static final String POSSITION = "possition";
    private static final String FOLDER_TYPE = "foldertype";
    private static final String COVER_PIC_PATH = "nochange";
    public static String clickpo = "-1";

    Context mcon;

    public CoverPhoto_DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        // Column order is id 0, o_i_p 1, nochange 2, foldertype 3, possition 4. get_coverpic reads
        // cursor values by these positions, so reordering the columns changes what it returns.
        String CREATE_APPDETAIL_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + FOLDERNAME + " TEXT,"
                + COVER_PIC_PATH + " TEXT,"
                + FOLDER_TYPE + " TEXT,"
                + POSSITION + " TEXT "
                + ")";
        db.execSQL(CREATE_APPDETAIL_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    /**
     * Arguments map in order to folder name, cover path, type and position. Nothing stops
     * duplicates, so two calls for one folder give two rows.
     */
    public void insertApp_Data(String appname, String packagename, String icon_str, String isapp_lock) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FOLDERNAME, appname);
        values.put(COVER_PIC_PATH, packagename);
        values.put(FOLDER_TYPE, icon_str);
        values.put(POSSITION, isapp_lock);
        // id is left out so SQLite assigns the INTEGER PRIMARY KEY itself.
        db.insert(TABLE_NAME, null, values);
    }


    /**
     * Removes every row whose folder name equals the argument. Matching no rows is not an error.
     */
    public void Delete_folder(String appname) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, FOLDERNAME + " = ?", new String[]{String.valueOf(appname)});
        db.close();
    }

    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row in the table.
        db.delete(TABLE_NAME, null, null);
    }


    /**
     * The first argument is compared with foldertype and the second with o_i_p. Each match yields
     * {position, cover path}. The result is an empty list when nothing matches or when any
     * exception is raised.
     */
    public ArrayList<String[]> get_coverpic(String clickpossition, String foldername) {
        ArrayList<String[]> ss_store_pic_name = new ArrayList<String[]>();

        try {
            SQLiteDatabase dbh = this.getWritableDatabase();
            Cursor c_image = getListDataByNumber(clickpossition, foldername);
            if (c_image.moveToFirst()) {
                do {
                    // Index 4 is possition and index 2 is nochange, the cover path.
                    String[] forsend = {c_image.getString(4), c_image.getString(2)};
                    ss_store_pic_name.add(forsend);
                } while (c_image.moveToNext());
            }
            c_image.close();
            dbh.close();
        } catch (Exception e) {
            System.out.println("");
        }
        return ss_store_pic_name;
    }

    public boolean is_folder_name_avlable(String cat_name) {
        SQLiteDatabase dbo = this.getWritableDatabase();
        // The literal o_i_p is the same column as FOLDERNAME, and no type filter is applied.
        Cursor appcursor = dbo.rawQuery("select * FROM " + TABLE_NAME + " where o_i_p = ?", new String[]{String.valueOf(cat_name)});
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
     * Every row whose folder name equals folder_path is overwritten. When no such row exists,
     * nothing is written and no row is created.
     */
    public void update_cover_pic(String folder_path, String cover_filename, String cover_cover_type, String possition) {
        SQLiteDatabase dbo = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FOLDERNAME, folder_path);
        values.put(COVER_PIC_PATH, cover_filename);
        values.put(FOLDER_TYPE, cover_cover_type);
        values.put(POSSITION, possition);
        dbo.update(TABLE_NAME, values, FOLDERNAME + " = ?", new String[]{String.valueOf(folder_path)});
    }
    /**
     * The caller owns the returned cursor and must close it.
     */
    public synchronized Cursor getListDataByNumber(String folder, String foldername) {
        SQLiteDatabase mDb = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ? AND " + FOLDERNAME + " = ?";
        return mDb.rawQuery(query, new String[]{String.valueOf(folder), String.valueOf(foldername)});
    }
}
