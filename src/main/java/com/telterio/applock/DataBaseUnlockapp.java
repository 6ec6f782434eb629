/*
 * Keeps one SQLite table of apps with a name, a package name and an integer status, where status 2
 * marks an app as locked. Unlockapp_insertApp adds a row once per package, update_lock_unlock_app
 * changes it by package, and remove or clear_allunlockapp deletes rows. The read methods answer
 * whether a package is locked, how many apps are locked and which apps exist. The table is created
 * with columns in the order id, a_name, p_name, status, and the cursor methods read them by
 * positions 0 to 3, so reordering the CREATE statement would shift every getInt and getString
 * index.
 */
package com.telterio.applock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataBaseUnlockapp extends SQLiteOpenHelper {

	Context mContext;
	private static final String DATABASE_NAME = "ApplockRenbeza";

	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_NAME = "unlockappdatabase";
	private static final String PACKAGE_NAME = "p_name";
	private static final String APP_NAME = "a_name";
	private static final String APP_ID = "id";
	private static final String STATUS = "status";
	/**
	 * Set by is_applocked to the package most recently checked, whether or not a row exists for
	 * it; being static, it is shared by every instance.
	 */
	public static String pakagename = "";

	public DataBaseUnlockapp(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// id is an INTEGER PRIMARY KEY, so SQLite assigns it whenever an insert leaves it out, as
		// Unlockapp_insertApp does.
		final String CREATE_Table = "CREATE TABLE" + " " + TABLE_NAME + "("
				+ APP_ID + " " + "INTEGER PRIMARY KEY ," + APP_NAME + " TEXT,"
				+ PACKAGE_NAME + " TEXT," + STATUS + " INTEGER " + ")";
		db.execSQL(CREATE_Table);

	}

	/**
	 * Runs only when DATABASE_VERSION is raised above the stored version; every saved status is
	 * lost because the table is dropped and rebuilt empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop if table exits
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		// Create again
		onCreate(db);

	}

	public void Unlockapp_insertApp(Applications applications) {
		// Nothing is written when the package already has a row, when it is one hard-coded search
		// package, or when it is this app's own package. As a result a package never gets a second
		// row through this method, and the app never lists itself for locking.
		if (is_already(applications.getA_pakagename()) == false
				&& !applications.getA_pakagename().equalsIgnoreCase(
						"com.google.android.googlequicksearchbox"))
			if (!applications.getA_pakagename().equalsIgnoreCase(
					mContext.getPackageName())) {

				System.out.println("unlockAppData" + applications.getName());

				SQLiteDatabase db = this.getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put(APP_NAME, applications.getName());
				values.put(PACKAGE_NAME, applications.getA_pakagename());
				values.put(STATUS, applications.isStatus());
				// Insert Row
				db.insert(TABLE_NAME, null, values);

			}
	}

	/*
	 * Deleting from table when uninstall to system
	 */

	public void remove(String packageName) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes every row whose package matches exactly; an unknown package deletes nothing.
		db.delete(TABLE_NAME, PACKAGE_NAME + " = ?",
				new String[] { String.valueOf(packageName) });
		Log.i("Deleted", "Uninstalled App deleted from DataBase - "
				+ packageName);
		db.close();
	}

	/**
	 * Returns a list of App Names that have been selected by the user to be locked (status 2).
	 */
	public List<String> getSelectedApps() {
		List<String> mSelectedApps = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		// The "2" binds as text, but SQLite converts it to match the INTEGER status column, so
		// only locked rows come back.
		Cursor cursor = db.rawQuery("SELECT " + APP_NAME + " FROM "
				+ TABLE_NAME + " WHERE " + STATUS + " = ?", new String[] { "2" });

		// Add app names to list if they have been selected by the user
		if (cursor.moveToFirst()) {
			do {
				mSelectedApps.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return mSelectedApps;
	}

	public List<Integer> getStatus() {

		List<Integer> rr = new ArrayList<Integer>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Every value returned is 1, so only the list size carries information: it is the number
		// of rows with status 1.
		Cursor cursor = db.rawQuery("SELECT " + STATUS + " FROM " + TABLE_NAME
				+ " WHERE " + STATUS + " = 1", null);

		if (cursor.moveToFirst()) {
			do {
				rr.add(cursor.getInt(0));
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();
		return rr;
	}

	/*
	 * Change Status of an app in table
	 */

	public void update_lock_unlock_app(String unlock_appname,
			String unlock_pakagname, int Status) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(APP_NAME, unlock_appname);
		cv.put(PACKAGE_NAME, unlock_pakagname);
		cv.put(STATUS, Status);

		// Changes only rows that already exist; a package with no row gets nothing inserted. The
		// name and package are rewritten as well, and any integer status is accepted, with 2
		// meaning locked to the read methods.
		db.update(TABLE_NAME, cv, PACKAGE_NAME + " = ?",
				new String[] { String.valueOf(unlock_pakagname) });

	}

	/*
	 * Check already
	 */
	public boolean is_already(String Apps_name) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Finds rows by exact package name; one match is enough to return true.
		Cursor cursor = db.rawQuery("select " + PACKAGE_NAME + " from "
				+ TABLE_NAME + " where " + PACKAGE_NAME + " = ?",
				new String[] { String.valueOf(Apps_name) });
		if (cursor.moveToFirst()) {
			cursor.close();
			return true;
		}

		cursor.close();
		db.close();
		return false;
	}

	public boolean is_applocked(String pakagename) {
		DataBaseUnlockapp.pakagename = pakagename;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("select * FROM " + TABLE_NAME + " where "
				+ PACKAGE_NAME + " = ?",
				new String[] { String.valueOf(pakagename) });

		if (c.moveToFirst()) {

			// Index 3 is the status column; any value other than 2, and a package with no row,
			// both read as unlocked.
			if (c.getInt(3) == 2) {
				c.close();
				return true;

			} else {

				c.close();
				return false;
			}

		}
		c.close();
		db.close();

		return false;
	}

	public int is_Totallockedapp() {

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("select " + STATUS + " from " + TABLE_NAME
				+ " where " + STATUS + " = '2'", null);
		// Counts the matching rows without reading them, which gives the same rows that
		// getSelectedApps lists.
		int totallockedapp = c.getCount();
		c.close();

		return totallockedapp;
	}

	/**
	 * Fetching all Applications from DataBase
	 */
	public ArrayList<Applications> getAllapps_lock_unlock() {
		ArrayList<Applications> delGroup_list = new ArrayList<Applications>();
		SQLiteDatabase db = this.getWritableDatabase();
		// ORDER BY uses SQLite's default binary collation, so names sort case-sensitively; for
		// example "Zoom" comes before "alarm".
		String userSelect = "SELECT  * FROM " + TABLE_NAME + " ORDER BY "
				+ APP_NAME;
		Cursor cursor = db.rawQuery(userSelect, null);
		if (cursor.moveToFirst()) {
			do {
				Applications groupContact = new Applications();
				groupContact.setName(cursor.getString(1));
				groupContact.setA_pakagename(cursor.getString(2));
				groupContact.setStatus(cursor.getInt(3));
				delGroup_list.add(groupContact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return delGroup_list;
	}

	public void clear_allunlockapp() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes all rows but keeps the table, so later inserts start from an empty list.
		db.delete(TABLE_NAME, null, null);
	}

}
