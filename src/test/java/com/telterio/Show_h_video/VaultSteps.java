package com.telterio.Show_h_video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.Device;

import java.util.ArrayList;
import java.util.List;

/** Steps on the vault's screens shared by the video, file and recycle-bin tests. */
public class VaultSteps {
    /** Main menu: the "Vault" card, then the tab (0 images, 1 videos, 2 files). */
    public static void openVault(Device d, int tab) {
        d.waitFor("Vault"); // the menu's page is set by a timer's thread a moment after the main screen
        d.tap("op1", "drawableopen");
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
     * On the Files tab: "Private files" > add > the file app, where these are chosen (its answer to
     * the GET_CONTENT). Returns what the app was asked.
     */
    public static Intent choose(Device d, Uri... chosen) {
        d.tap(item(in(page(d), "recyclerView"), 0));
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

    /** The tile at an adapter position of a list on the screen. */
    public static View item(View list, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        assertTrue("no tile " + position, holder != null);
        return holder.itemView;
    }

    /** Rows of a vault database on the SD card (V.Data/db), each as its columns' texts. */
    public static List<List<String>> rows(String db, String sql, String... args) {
        List<List<String>> out = new ArrayList<>();
        String file = Utility.pathdata + "/" + Utility.fldername + ".Data/" + db;
        SQLiteDatabase sd = SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY);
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
}
