/*
 * Builds the app-lock list from the package manager's launcher apps plus the app that handles
 * uninstalling, stores them in DataBaseUnlockapp, then fills the RecyclerView through
 * serchlist_loakapp, which the search bar also calls with its text. In normal mode the rows come
 * from the database on each call. In scan mode the rows are built once in onCreate from
 * Utility.recommended, and the static recommendedapp_lock holds the ticked packages that "Lock
 * now" writes back. The static fields are reset at the start of onCreate, so they describe only
 * the latest opening.
 */
package com.telterio.applock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbeza.scane.ScaneActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.AllApplockPermationDialog;
import com.telterio.hidepicturesgalleryvault.R;

import java.util.ArrayList;
import java.util.List;

/**
 * App-lock list: every launcher app (and the package installer) with its lock switch, and a
 * search bar. Each opening adds the apps not yet stored to DataBaseUnlockapp as unlocked (1).
 * Opened with ACTIVITY="ScanActivity" it lists only the recommended apps that are installed and
 * not locked, all ticked in recommendedapp_lock; "Lock now" locks the ticked ones (2), sets
 * ScaneActivity.ISAPPLOCK and closes.
 */
public class Installapplication extends AppCompatActivity {
    /**
     * Static handle to the latest instance, set in onCreate so code outside this activity can
     * reach it.
     */
    public static Installapplication installapplication;
    /**
     * Static so other code can read the mode of the screen opened last; it is never null after
     * onCreate.
     */
    public static String ActivityType = "";
    /**
     * Static list of the ticked recommended packages, read by serchlist_loakapp and the "Lock now"
     * button.
     */
    public static ArrayList<String> recommendedapp_lock = new ArrayList<String>();
    DataBaseUnlockapp dataBaseUnlockapp;
    ArrayList<Applications> allapps;
    RecyclerView recyclerView;
    TextView appinfoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installapplication = this;
        setContentView(R.layout.installapplication);
        KillAllActivity.kill_activity(this);
        // A missing extra becomes "", so the equalsIgnoreCase checks below never run on null.
        ActivityType = getIntent().getStringExtra("ACTIVITY") == null ? "" : getIntent().getStringExtra("ACTIVITY");
        // The list is static and would otherwise keep the ticks from an earlier opening.
        recommendedapp_lock.clear();
        dataBaseUnlockapp = new DataBaseUnlockapp(this);
        recyclerView = (RecyclerView) findViewById(R.id.applist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        appinfoText = (TextView) findViewById(R.id.appinfotext);

        PackageManager pm = getPackageManager();
        // The result is copied into a new list so the installer entry can be appended without
        // changing the package manager's list.
        List<ResolveInfo> apps = new ArrayList<ResolveInfo>(pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0));
        // The package installer has no launcher icon: it is the app that uninstalls.
        ResolveInfo installer = pm.resolveActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + getPackageName())), 0);
        // resolveActivity returns null when no app handles the delete intent, and then only
        // launcher apps are stored.
        if (installer != null) {
            apps.add(installer);
        }
        for (ResolveInfo info : apps) {
            // Each app starts as unlocked (1) and is labelled with its launcher label, which can
            // differ from the name InstallReceiver stores.
            dataBaseUnlockapp.Unlockapp_insertApp(new Applications(null, info.loadLabel(pm).toString(), info.activityInfo.packageName, 1));
        }

        TextView locknow = (TextView) findViewById(R.id.locknow);
        // In scan mode allapps is built here and not from the database, so serchlist_loakapp must
        // not reload it.
        if (ActivityType.equalsIgnoreCase("ScanActivity")) {
            allapps = new ArrayList<Applications>();
            ApplockUtility applockUtility = new ApplockUtility(this);
            for (String pkg : Utility.recommended) {
                // An app is offered only if it is installed and not already locked; for example,
                // with three recommended packages where one is missing and one is locked, one row
                // is shown.
                if (Utility.appInstalledOrNot(pkg, this) && !dataBaseUnlockapp.is_applocked(pkg)) {
                    allapps.add(new Applications(null, applockUtility.getappnamefrompakagename(pkg), pkg, 2));
                    // Every offered app starts ticked.
                    recommendedapp_lock.add(pkg);
                }
            }
            locknow.setVisibility(View.VISIBLE);
            locknow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (Applications app : allapps) {
                        // Only the ticked rows are locked (2); unticked ones keep the unlocked row
                        // stored above.
                        if (recommendedapp_lock.contains(app.getA_pakagename())) {
                            dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 2);
                        }
                    }
                    // Tells the scan screen whether at least one app was ticked when "Lock now"
                    // was pressed.
                    ScaneActivity.ISAPPLOCK = !recommendedapp_lock.isEmpty();
                    finish();
                }
            });
        }
        // An empty filter matches every name, so the full list shows first.
        serchlist_loakapp("");

        final LinearLayout serchlayout = (LinearLayout) findViewById(R.id.serchlayout);
        final ImageView serchback = (ImageView) findViewById(R.id.serchback);
        final EditText serchtext = (EditText) findViewById(R.id.serchtext);
        final ImageView serchclear = (ImageView) findViewById(R.id.serchclear);
        final SerchListView serchListView = new SerchListView(this);
        findViewById(R.id.serchbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serchListView.serchanimation(serchlayout, serchback, serchtext, serchclear, "Installapplication");
            }
        });
        findViewById(R.id.applockback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the apps whose name contains the text, ignoring case ("" shows all). The switches show
     * the stored state, or in scan mode whether the app is ticked.
     */
    public void serchlist_loakapp(String text) {
        // Outside scan mode the rows are reloaded on each search, so switches reflect changes made
        // since the last call.
        if (!ActivityType.equalsIgnoreCase("ScanActivity")) {
            allapps = dataBaseUnlockapp.getAllapps_lock_unlock();
        }
        ArrayList<Applications> serchlist = new ArrayList<Applications>();
        for (Applications app : allapps) {
            if (ActivityType.equalsIgnoreCase("ScanActivity")) {
                // The status is recomputed from the ticks on each search, so a row filtered out
                // and shown again keeps its tick.
                app.setStatus(recommendedapp_lock.contains(app.getA_pakagename()) ? 2 : 1);
            }
            // Both sides are lower-cased; for example "CAM" matches "Camera".
            if (app.getName().toLowerCase().contains(text.toLowerCase())) {
                serchlist.add(app);
            }
        }
        // A new adapter is built for each search instead of updating the old one.
        All_app_Recycler_Adapter adapter = new All_app_Recycler_Adapter(serchlist, this, recyclerView, true, appinfoText);
        recyclerView.setAdapter(adapter);
        adapter.setAppinfoText();
    }

    /**
     * The checklist of what app lock needs: usage access, overlay, battery and autostart.
     */
    public void assibility_poup() {
        AllApplockPermationDialog dialog = new AllApplockPermationDialog(this);
        // The feature has to be requested before the dialog's content is set, which happens when
        // show runs its onCreate.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Set after show because the dialog's window is in use by then.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
