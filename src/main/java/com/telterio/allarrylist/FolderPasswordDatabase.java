/*
 * Keeps a password string per folder key in a SQLite database in the app's default database
 * directory, because the constructor passes a bare name. Rows are added by insertApp_Data and
 * removed by key with Delete_folder. ispassword returns the stored password for a key, or the text
 * "null" when the key is absent. get_allfoldername lists rows by the CLICK_POSS value.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public class FolderPasswordDatabase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_HIDE_FOLDERNAME_Password";
    private static final String TABLE_NAME = "MALLOW_VALUT_FOLDER_PASSWORD";
    private static final String APP_ID = "id";
    private static final String FOLDER_N_CHANGE = "nochange";
    private static final String FOLDER_PASSWORD = "folderpassword";

    private static final String TYPE_IM_V = "CLICK_POSS";
    public static String clickpo = "-1";

    Context mcon;

    public FolderPasswordDatabase(Context context) {
        // A bare name resolves under the context's database directory, not under the Utility path.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds the directory from Utility.pathdata and Utility.fldername plus ".Data", creates it,
     * and appends the database name.
     */
    private static String setDatbasePath() {
        File path = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
        path.mkdirs();
        String databasePath = path.getAbsolutePath() + "/" + DATABASE_NAME;
        return databasePath;
    }

    public void onCreate(SQLiteDatabase db) {
        // Column order is id 0, nochange 1, folderpassword 2, CLICK_POSS 3, and the reads below
        // depend on it.
        String CREATE_APPDETAIL_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + FOLDER_N_CHANGE + " TEXT,"
                + FOLDER_PASSWORD + " TEXT,"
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
     * The first argument becomes the folder key and the second the password. CLICK_POSS is left
     * NULL, and a second call for the same key adds another row.
     */
    public void insertApp_Data(
            String appname,
            String packagename) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FOLDER_N_CHANGE, appname);
        values.put(FOLDER_PASSWORD, packagename);
        db.insert(TABLE_NAME, null, values);
    }

    /**
     * Deletes every row for the given key.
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
     * Returns {key, password} for rows whose CLICK_POSS equals type, or an empty list when none
     * match.
     */
    public ArrayList<String[]> get_allfoldername(String type) {
        ArrayList<String[]> ss_store_pic_name = new ArrayList<String[]>();
        SQLiteDatabase dbh = this.getWritableDatabase();
        Cursor c_image = dbh.rawQuery("select * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ?", new String[]{String.valueOf(type)});
        if (c_image.moveToFirst()) {
            do {
                String[] forsend = {c_image.getString(1), c_image.getString(2)};
                ss_store_pic_name.add(forsend);
                System.out.println(ss_store_pic_name + "");
            } while (c_image.moveToNext());
        }
        c_image.close();
        dbh.close();
        return ss_store_pic_name;
    }



    /**
     * Reads column 2 of the first row for the key. If no row exists, it returns the four-letter
     * string "null", not a Java null, so callers compare text.
     */
    public String ispassword(String orignalpath) {
        String password = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String getpath = "select * FROM " + TABLE_NAME + " where nochange = ?";
        Cursor cursor2 = db.rawQuery(getpath, new String[]{String.valueOf(orignalpath)});
        if (cursor2.moveToFirst()) {
            password = cursor2.getString(2);
        } else {
            db.close();
            password = "null";
        }
        cursor2.close();
        return password;
    }
}
