package com.telterio.showhideimage;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

import org.apache.commons.io.FileUtils;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The image-vault tests' phone: a fresh SD card with pictures in the media store, and the steps a person takes. */
public final class VaultPhone {
    private VaultPhone() {
    }

    /**
     * The phone's media store (authority "media"): the pictures on the SD card, all in album "Camera";
     * a picture's own Uri ends in its index.
     */
    public static class Media extends ContentProvider {
        static final List<String> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String path : pictures) {
                if (uri.getLastPathSegment().matches("\\d+") && !path.equals(pictures.get(Integer.parseInt(uri.getLastPathSegment())))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? path
                            : projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? "Camera" : 1;
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return pictures.remove(args[0]) ? 1 : 0;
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

    /** A returning user's phone, the app not started: a fresh SD card and media store, the user's stored settings. */
    public static Device phone() {
        Device d = new Device();
        // One SD card for the app's whole run, as on a phone: the one its paths were set on, emptied.
        File sd = new File(Utility.pathdata).getParentFile().getParentFile();
        try {
            FileUtils.deleteDirectory(sd);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
        Media.pictures.clear();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // what a returning user has stored: the accepted terms, PIN 1234 and the recovery e-mail
        d.app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().putBoolean("ISTC", true).commit();
        d.app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PASSWORD", "1234").putString("EMAIL_ID", "me@mail.example").commit();
        return d;
    }

    /** The app started on a returning user's phone: the permission screen, the lock screen, the main menu. */
    public static Device mainMenu() {
        Device d = phone();
        d.launch();
        d.tap("eccessbutton");
        d.allowPermissions();
        for (int i = 1; i <= 4; i++) {
            tapped(d.find("pin_btn" + i));
        }
        for (int i = 0; i < 10 && !(d.top() instanceof MainActivity); i++) {
            d.settle();
        }
        return d;
    }

    /** A quick tap whose effect shows at once: no time passes after it. */
    static void tapped(View v) {
        (v instanceof MaterialRippleLayout ? ((ViewGroup) v).getChildAt(0) : v).performClick();
    }

    /** The main menu's "Vault" card: the vault's album tabs. */
    public static Device vault() {
        Device d = mainMenu();
        tapped(d.find("op1").findViewById(R.id.drawableopen));
        d.settle();
        return d;
    }

    /** A picture on the SD card, listed by the media store. */
    public static File picture(String name) {
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        try {
            FileUtils.writeStringToFile(f, "picture " + name, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Media.pictures.add(f.getPath());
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
        waitFor(d, d.app.getString(R.string.Done_V));
        d.tap("ripple");
    }

    /** Back; the screen below comes to the front again and is resumed, as Android does. */
    public static void back(Device d) {
        d.back();
        for (ActivityController<? extends Activity> c : d.stack) {
            if (c.get() == d.top()) {
                c.pause().resume();
            }
        }
        d.settle();
    }

    /** Lets the app's background work finish until text is shown. */
    public static void waitFor(Device d, String text) {
        for (int i = 0; i < 50 && !d.texts().contains(text); i++) {
            d.settle();
        }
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
