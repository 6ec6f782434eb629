/*
 * Records each hidden file as a row holding its original path (o_i_p), hidden path (h_i_p), folder
 * name and a type value in CLICK_POSS. The SQLite file sits under Utility.pathdata in a directory
 * named after Utility.fldername plus ".Data". Rows are deleted by hidden path (remove) or by whole
 * folder (remove_after_movefile). Most lookups go through getListDataByNumber, which filters on
 * type and folder. Several lookups also write their match count into the static
 * image_number_in_folder, which every instance shares, so it must be read right after the call
 * that set it.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public class Hide_and_Unhide_DB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_HIDE";
    private static final String TABLE_NAME = "MALLOW_VALUT_HIDE";
    private static final String APP_ID = "id";
    private static final String IMAGE_0rignal_PATH = "o_i_p";
    private static final String HIDE_IMAGE_PATH = "h_i_p";
    private static final String FOLDER_NAME = "foldername";
    private static final String TYPE_IM_V = "CLICK_POSS";
    public static String clickpo = "-1";
    /**
     * Set to the cursor count by getcoverpic, ge_image_orignal, getcoverpic_otherfiles and
     * get_hideFile_Orignal_path. It keeps the count from whichever of them ran last.
     */
    public static int image_number_in_folder = 0;

    /**
     * Static because it runs inside the super call, before the instance exists. mkdirs makes sure
     * the directory exists before SQLite opens the file.
     */
    private static String setDatbasePath() {

        File path = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
        path.mkdirs();
        String databasePath = path.getAbsolutePath() + "/" + DATABASE_NAME;
        return databasePath;
    }

    public Hide_and_Unhide_DB(Context context) {
        super(context, setDatbasePath(), null, DATABASE_VERSION);
    }


    public void onCreate(SQLiteDatabase db) {
        // Column order is id 0, o_i_p 1, h_i_p 2, foldername 3, CLICK_POSS 4. Every getString
        // index below relies on it.
        String CREATE_LOCKAPP_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + IMAGE_0rignal_PATH + " TEXT,"
                + HIDE_IMAGE_PATH + " TEXT,"
                + FOLDER_NAME + " TEXT,"
                + TYPE_IM_V + " INTEGER " + ")";
        db.execSQL(CREATE_LOCKAPP_TABLE);
    }

    /**
     * An upgrade drops the table, so all records of hidden files are lost.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    /**
     * Arguments map to original path, hidden path, type and folder. Duplicates are not checked.
     */
    public void insertApp_Data(
            String locking_app,
            String locking_app_name,
            String lock_typ,
            String foldername) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(IMAGE_0rignal_PATH, locking_app);
        values.put(HIDE_IMAGE_PATH, locking_app_name);
        values.put(TYPE_IM_V, lock_typ);
        values.put(FOLDER_NAME, foldername);

        db.insert(TABLE_NAME, null, values);
    }


    /**
     * Removes every row whose hidden path equals the argument.
     */
    public void remove(String appname) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, HIDE_IMAGE_PATH + " = ?", new String[]{String.valueOf(appname)});
        db.close();
    }

    /**
     * Removes all rows of the folder, whatever their type.
     */
    public void remove_after_movefile(String foldername) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, FOLDER_NAME + " = ?", new String[]{String.valueOf(foldername)});
        db.close();
    }

    /**
     * Builds one HidendataStore per row of this type and folder, with the original path from
     * column 1 and the hidden path from column 2. Returns an empty list when none match.
     */
    public ArrayList<HidendataStore> getAllapps_lock_unlock(String setImage, String folder_name) {
        ArrayList<HidendataStore> ss_store_pic_name = new ArrayList<HidendataStore>();
        SQLiteDatabase dbh = this.getWritableDatabase();
        Cursor c_image = getListDataByNumber(setImage, folder_name);
        if (c_image.moveToFirst()) {
            do {
                HidendataStore personDetails = new HidendataStore();
                String hide_fil_path_str = c_image.getString(1);
                personDetails.setHiden_folder_path(c_image.getString(2));
                personDetails.setImage_orignal_path(hide_fil_path_str);
                ss_store_pic_name.add(personDetails);
                System.out.println(hide_fil_path_str + "");
            } while (c_image.moveToNext());
        }
        c_image.close();
        dbh.close();
        return ss_store_pic_name;
    }


    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public synchronized Cursor getListDataByNumber(String setImage, String foldername) {
        SQLiteDatabase mDb = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ? AND " + FOLDER_NAME + " = ?";
        return mDb.rawQuery(query, new String[]{String.valueOf(setImage), String.valueOf(foldername)});
    }

    /**
     * Returns the hidden path of the first matching row, or "" when none match. There is no ORDER
     * BY, so "first" means whichever row SQLite returns first.
     */
    public String getcoverpic(String setImage, String foldername) {
        SQLiteDatabase dbh = this.getWritableDatabase();
        Cursor c_image = getListDataByNumber(setImage, foldername);
        image_number_in_folder = c_image.getCount();
        String new_fil_path_str = "";
        if (c_image.moveToFirst()) {
            new_fil_path_str = c_image.getString(2);
        }
        c_image.close();
        dbh.close();
        return new_fil_path_str;
    }

    /**
     * The argument is compared with CLICK_POSS, the type column, so this counts rows of that type
     * across every folder.
     */
    public int get_hide_image_size(String folder_name) {
        String countQuery = "SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(folder_name)});
        int count = cursor.getCount();
        System.out.println();
        cursor.close();
        return count;
    }

    /**
     * Looks up the original path for a hidden path of the given type, and returns "" when nothing
     * matches.
     */
    public String ge_image_orignal(String folder_type, String src_path) {
        String orignalpath = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String getpath = "SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ?" + " AND " + HIDE_IMAGE_PATH + " = ?";
        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor cur1 = db1.rawQuery(getpath, new String[]{String.valueOf(folder_type), String.valueOf(src_path)});
        image_number_in_folder = cur1.getCount();
        if (cur1.moveToFirst()) {
            orignalpath = cur1.getString(1);
        }
        cur1.close();
        db.close();
        return orignalpath;
    }

    /**
     * Returns {hidden path, original path} of the first row for this type and folder. Both stay ""
     * when nothing matches.
     */
    public String[] getcoverpic_otherfiles(String setImage, String foldername) {
        String[] ss_store_pic_name = {"", ""};
        SQLiteDatabase dbh = this.getWritableDatabase();
        Cursor c_image = getListDataByNumber(setImage, foldername);
        image_number_in_folder = c_image.getCount();
        if (c_image.moveToFirst()) {
            ss_store_pic_name[0] = c_image.getString(2);
            ss_store_pic_name[1] = c_image.getString(1);
            System.out.println();
        }
        c_image.close();
        dbh.close();
        return ss_store_pic_name;
    }

    /**
     * Matches on hidden path and folder with no type filter, and returns the original path or "".
     */
    public String get_hideFile_Orignal_path(String src_path, String foldername) {
        String new_fil_path_str = "";
        SQLiteDatabase dbh = this.getWritableDatabase();

        SQLiteDatabase mDb = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " where " + HIDE_IMAGE_PATH + " = ? AND " + FOLDER_NAME + " = ?";
        Cursor c_image = mDb.rawQuery(query, new String[]{String.valueOf(src_path), String.valueOf(foldername)});
        image_number_in_folder = c_image.getCount();
        if (c_image.moveToFirst()) {
            new_fil_path_str = c_image.getString(1);
            System.out.println();
        }
        c_image.close();
        dbh.close();
        return new_fil_path_str;
    }
}
