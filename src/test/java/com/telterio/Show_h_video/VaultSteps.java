package com.telterio.Show_h_video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.Device;

import org.apache.commons.io.FileUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Steps on the vault's screens shared by the video, file and recycle-bin tests. */
public class VaultSteps {
    /**
     * The phone's SD card, emptied. The app fixes its vault folder when it first loads (and
     * FileProvider its roots when first asked), so the card stays the one it was then.
     */
    public static File sdCard() {
        File card = new File(Utility.pathdata).getParentFile().getParentFile();
        assertTrue(card.getPath(), card.getPath().contains("robolectric"));
        FileUtils.deleteQuietly(card);
        card.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(card.toPath());
        return card;
    }

    /** A new user's first run, ending on the main menu. */
    public static Device firstRun() {
        Device d = new Device();
        d.launch();
        d.tap("eccessbutton");
        d.tap("eccessbutton");
        d.allowPermissions();
        d.tap("passwortype");
        for (int k = 0; k < 2; k++) {
            for (int i = 1; i <= 4; i++) {
                // A key's digit shows at once: no time need pass after it.
                d.find("pin_btn" + i).performClick();
            }
            d.tap("okbtn");
        }
        d.type("emailid", "me@mail.example");
        d.tap("savebtn");
        return d;
    }

    /** Main menu: the "Vault" card, then the tab (0 images, 1 videos, 2 files). */
    public static void openVault(Device d, int tab) {
        tap(d, in(d.find("op1"), "drawableopen"));
        ((TabLayout) d.find("tabs")).getTabAt(tab).select();
        d.settle();
    }

    /** The page shown of the top activity's tabs (vault or recycle bin). */
    public static View page(Device d) {
        for (Fragment f : ((AppCompatActivity) d.top()).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** An app of the phone that answers a request for content (a file app). */
    public static void fileApp(Device d, String pkg, String label) {
        ResolveInfo files = new ResolveInfo();
        files.activityInfo = new ActivityInfo();
        files.activityInfo.packageName = pkg;
        files.activityInfo.name = pkg + ".Pick";
        shadowOf(d.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), files);
        PackageInfo app = new PackageInfo();
        app.packageName = pkg;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = pkg;
        app.applicationInfo.nonLocalizedLabel = label;
        shadowOf(d.app.getPackageManager()).installPackage(app);
    }

    /**
     * On the Files tab: "Private files" > add > the file app, where these are chosen. Returns what
     * the app was asked.
     */
    public static Intent choose(Device d, Uri... chosen) {
        tap(d, item(in(page(d), "recyclerView"), 0));
        d.tap("addbutton_new");
        d.tap("layout_item");
        Intent asked = d.leftApp.get(d.leftApp.size() - 1);
        ClipData clip = ClipData.newRawUri("", chosen[0]);
        for (int i = 1; i < chosen.length; i++) {
            clip.addItem(new ClipData.Item(chosen[i]));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(d.top()).receiveResult(asked, Activity.RESULT_OK, answer);
        d.settle();
        return asked;
    }

    public static View in(View root, String id) {
        View v = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
        assertTrue("no view " + id, v != null);
        return v;
    }

    /** A tap on a view (a ripple layout passes it to the view it wraps). */
    public static void tap(Device d, View v) {
        if (v instanceof MaterialRippleLayout) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        v.performClick();
        d.settle();
    }

    /** The tile at an adapter position of a list on the screen. */
    public static View item(View list, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        assertTrue("no tile " + position, holder != null);
        return holder.itemView;
    }

    /** Lets the app's background work finish, up to a few seconds. */
    public static void waitFor(Device d, BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            d.settle();
        }
        assertTrue("the app's work did not finish", done.getAsBoolean());
    }

    /** A folder or file of the vault on the SD card. */
    public static File vault(String name) {
        return new File(Utility.pathdata + "/" + Utility.fldername + name);
    }

    /** Rows of a vault database on the SD card (V.Data/db), each as its columns' texts. */
    public static List<List<String>> rows(String db, String sql, String... args) {
        List<List<String>> out = new ArrayList<>();
        SQLiteDatabase sd = SQLiteDatabase.openDatabase(vault(".Data/" + db).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = sd.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.add(c.getString(i));
                }
                out.add(row);
            }
        } finally {
            sd.close();
        }
        return out;
    }

    /** The phone's media store (authority "media"): one table of files with their album (bucket). */
    public static class Media extends ContentProvider {
        SQLiteDatabase db;

        public static Media install() {
            return Robolectric.buildContentProvider(Media.class).create("media").get();
        }

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE m (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER)");
            return true;
        }

        /** A file the phone has, as its media scanner lists it. */
        public Uri add(File file, String album) {
            ContentValues v = new ContentValues();
            v.put("_data", file.getPath());
            v.put("bucket_id", album.hashCode());
            v.put("bucket_display_name", album);
            v.put("datetaken", file.lastModified());
            return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), db.insert("m", null, v));
        }

        public int count() {
            return (int) DatabaseUtils.queryNumEntries(db, "m");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.getLastPathSegment().matches("\\d+")) {
                selection = "_id = " + uri.getLastPathSegment();
            }
            return db.query("m", projection, selection, args, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("m", null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("m", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("m", values, selection, args);
        }
    }
}
