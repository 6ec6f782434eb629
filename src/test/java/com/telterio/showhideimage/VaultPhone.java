package com.telterio.showhideimage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The image vault's own steps on a Device: its album tabs, albums, hiding, and what its databases hold. */
public final class VaultPhone {
    private VaultPhone() {
    }

    /** A returning user's main menu, its "Vault" card: the vault's album tabs. */
    public static Device vault() {
        Device d = User.mainMenu();
        // the menu's page comes from a real timer's thread, a moment after the main screen
        d.waitFor("Vault");
        d.tap("op1", "drawableopen");
        return d;
    }

    /** A picture taken now in the phone's "Camera" album (the albums list the newest first); its content is "picture <name>". */
    public static File picture(Device d, String name) {
        File f = d.media("DCIM/Camera/" + name, ("picture " + name).getBytes());
        // the next one is taken later, past the file clock's tick (it may be coarse)
        while (System.currentTimeMillis() < f.lastModified() + 20) {
            Thread.yield();
        }
        return f;
    }

    /** The item at position of the list or grid on the screen. */
    public static View item(Device d, int position) {
        RecyclerView list = (RecyclerView) d.find("recyclerView");
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tapItem(Device d, int position) {
        item(d, position).performClick();
        d.settle();
    }

    public static void pressItem(Device d, int position) {
        item(d, position).performLongClick();
        d.settle();
    }

    public static void createAlbum(Device d, String name) {
        d.tap("fab");
        d.type("foldernametext", name);
        d.tap("utext");
    }

    /** In an album's grid: adds every picture of the phone's album through the picker, and Done. */
    public static void hideAll(Device d) {
        d.tap("addbutton_new");
        tapItem(d, 0);
        d.tap("chakebutton");
        d.tap("hideripple");
        d.waitFor(d.app.getString(R.string.Done_V));
        d.tap("ripple");
    }

    /** The vault's files: V = <SD card>/Android/data/.DonotDLT_Mallow Vault/. */
    public static File vaultFile(String path) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/.DonotDLT_Mallow Vault/" + path);
    }

    /** Rows of a database file, each row's columns as text. */
    public static List<List<String>> rows(File db, String sql, String... args) {
        List<List<String>> out = new ArrayList<>();
        if (!db.exists()) {
            return out;
        }
        SQLiteDatabase sq = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = sq.rawQuery(sql, args);
        while (c.moveToNext()) {
            List<String> row = new ArrayList<>();
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.add(c.getString(i));
            }
            out.add(row);
        }
        c.close();
        sq.close();
        return out;
    }

    /** VAULT_HIDE rows (original path, hidden path, type, album key) of one album key. */
    public static List<List<String>> hidden(String albumKey) {
        return rows(vaultFile(".Data/VAULT_HIDE"),
                "SELECT o_i_p, h_i_p, CLICK_POSS, foldername FROM MALLOW_VALUT_HIDE WHERE foldername = ? ORDER BY id", albumKey);
    }

    /** Image albums as (shown name, key). */
    public static List<List<String>> albums() {
        return rows(vaultFile(".Data/VAULT_HIDE_FOLDERNAME"),
                "SELECT o_i_p, nochange FROM MALLOW_VALUT_FOLDER WHERE foldertype = 'imagefolder' ORDER BY id");
    }

    /** Recycle-bin rows (hidden path, type, original path). */
    public static List<List<String>> recycled() {
        return rows(vaultFile(".Data/VAULT_HIDE_RECYLEVIEW"),
                "SELECT imagepath, foldertype, imageorignlpath FROM MALLOW_VALUT_RECYLEVIEWIMAGE ORDER BY id");
    }
}
