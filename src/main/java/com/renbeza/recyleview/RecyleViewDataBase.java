/*
 * Stores the hidden-media entries in an SQLite database under the app's Utility data folder. Each
 * row holds a stored path, a folder type and the original path. Inserts and deletes run on the
 * calling thread. get_allImagePath starts its query on the caller but reads rows on a background
 * thread and signals a Handler when done.
 */
package com.renbeza.recyleview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.telterio.allarrylist.Utility;

import java.io.File;
import java.util.ArrayList;

public class RecyleViewDataBase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "VAULT_HIDE_RECYLEVIEW";

    private static final String TABLE_NAME = "MALLOW_VALUT_RECYLEVIEWIMAGE";

    // Table column names
    private static final String APP_ID = "id";
    private static final String FOLDER_TYPE = "foldertype";
    private static final String IMAGEPATH = "imagepath";
    private static final String IMAGEPATH_ORG_PATH = "imageorignlpath";
    private static final String TYPE_IM_V = "CLICK_POSS";
    Context mcon;
    public static String clickpo = "-1";

    /**
     * The helper gets an absolute file path as its database name, so the file lives in the folder
     * built by setDatbasePath.
     */
    public RecyleViewDataBase(Context context) {
        super(context, setDatbasePath(), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_LOCK_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + IMAGEPATH + " TEXT,"
                + FOLDER_TYPE + " TEXT," + IMAGEPATH_ORG_PATH + " TEXT,"
                + TYPE_IM_V + " INTEGER " + ")";
        db.execSQL(CREATE_LOCK_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    /**
     * Leaves id and CLICK_POSS unset. id is generated and CLICK_POSS stays NULL.
     */
    public void insertApp_Data(String path, String foldertype, String imageorignpath) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(IMAGEPATH, path);
        values.put(FOLDER_TYPE, foldertype);
        values.put(IMAGEPATH_ORG_PATH, imageorignpath);

        // Inserting Row
        db.insert(TABLE_NAME, null, values);
    }

    /**
     * Removes every row whose stored path equals path. Zero rows is not an error.
     */
    public void Delete_folder(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, IMAGEPATH + " =?", new String[]{String.valueOf(path)});
    }

    /**
     * Empties the table but keeps the table itself.
     */
    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    // Getting All imagepath
    public ArrayList<String[]> get_allImagePath(String foldertype, final Handler handler) {
        // The list is returned at once and filled later, so callers must wait for message 0 on
        // handler before reading it.
        final ArrayList<String[]> LockedAppDatalist = new ArrayList<String[]>();
        final SQLiteDatabase db = this.getWritableDatabase();
        final Cursor cursor = db.rawQuery(
                "select * FROM " + TABLE_NAME + " where " + FOLDER_TYPE
                        + " = ?", new String[]{String.valueOf(foldertype)}
        );
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Columns 1 to 3 follow the CREATE order, so each array is {imagepath,
                    // foldertype, imageorignlpath}.
                    if (cursor.moveToFirst()) {
                        do {
                            String[] dtap = new String[]{
                                    cursor.getString(1),
                                    cursor.getString(2),
                                    cursor.getString(3)
                            };

                            LockedAppDatalist.add(dtap);
                            System.out.println("" + LockedAppDatalist);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                } catch (Exception ex) {

                } finally {
                    // Sent in finally, so the handler is notified after an exception too, possibly
                    // with a partial list.
                    handler.sendEmptyMessage(0);
                }

            }
        };
        thread.start();
        // return list
        return LockedAppDatalist;
    }

    private static String setDatbasePath() {
        // mkdirs creates any missing parent folders and just returns false if the folder already
        // exists.
        File sdPath = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
        // create the folder if it does not exist
        sdPath.mkdirs();
        String path = sdPath.getAbsolutePath() + "/" + DATABASE_NAME;
        return path;

    }
}
