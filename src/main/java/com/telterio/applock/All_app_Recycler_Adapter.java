/*
 * Binds each installed app to a list row with its label, icon and a lock checkbox, and toggles the
 * lock when a row is tapped. Installapplication.ActivityType, read on each bind, picks the mode.
 * Outside scan mode a tap first passes a chain of permission checks and then writes the lock state
 * through DataBaseUnlockapp. In scan mode a tap only adds or removes the package name in the
 * shared Installapplication.recommendedapp_lock set. After every bind and every tap,
 * setAppinfoText refreshes the header with the locked count from the database over the list size.
 */
package com.telterio.applock;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.allarrylist.AndroidEightUtility;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;

import java.util.ArrayList;

public class All_app_Recycler_Adapter extends RecyclerView.Adapter<View_Holder> {
    /**
     * One DataBaseUnlockapp is created here and shared by binding, taps, the settings dialog and
     * the counter label.
     */
    public All_app_Recycler_Adapter(ArrayList<Applications> list, Activity context,
                                    RecyclerView recycle, boolean dividetlist, final TextView appinfoText) {
        this.list = list;
        this.context = context;
        this.recycle = recycle;
        this.dividetlist = dividetlist;
        this.appinfoText = appinfoText;
        dataBaseUnlockapp = new DataBaseUnlockapp(context);
    }

    boolean dividetlist = true;
    /**
     * Reassigned on every bind, so it only holds the most recently bound row; click handlers
     * re-read list.get(position1) instead of using it.
     */
    Applications allapp;
    Activity context;
    View itemView;
    ArrayList<Applications> list;
    RecyclerView recycle;
    TextView appinfoText;
    DataBaseUnlockapp dataBaseUnlockapp;
    @Override
    public View_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false gives the row the parent's layout params but leaves it
        // to RecyclerView to add the view itself.
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.applicationlist_item,
                viewGroup, false);
        return new View_Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final View_Holder holder, final int position1) {
        allapp = list.get(position1);

       // A row whose name is Package installer, compared ignoring case, shows the
       // install_uninstall string; every other row shows the label the package manager reports for
       // its package name.
       if(allapp.getName().equalsIgnoreCase("Package installer"))
       {
           holder.title.setText(context.getResources().getString(R.string.install_uninstall));
       }
       else {
           holder.title.setText(getAppNameFromPakagename(allapp.getA_pakagename()));
       }

        ApplockUtility applockUtility = new ApplockUtility(context);
        holder.appicon.setImageDrawable(applockUtility.geticonfrompakagename(allapp.getA_pakagename()));
        // The checkbox follows the same source the taps change: the shared set in scan mode,
        // otherwise the database.
        boolean rowChecked = Installapplication.ActivityType.equalsIgnoreCase("ScanActivity")
                ? Installapplication.recommendedapp_lock.contains(allapp.getA_pakagename())
                : dataBaseUnlockapp.is_applocked(allapp.getA_pakagename());
        if (rowChecked) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }
        // Called on each bind so the header count stays current as rows scroll into view.
        setAppinfoText();
        // Each bind installs a new listener, which replaces the one this recycled row had for its
        // previous position.
        if (!Installapplication.ActivityType.equalsIgnoreCase("ScanActivity")) {

            holder.layoutRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Checks run in order and stop at the first failure: usage stats access is
                    // always checked, while overlay and battery optimization are checked only
                    // while their Launcheractivity flags are true. Any failure clears both flags
                    // and shows the accessibility popup, so later taps skip the overlay and
                    // battery checks until the flags are set true again.
                    if (!AssibilityServicsDilog.hasUsageStatsPermission(context)) {//================Usage stats permission==================
                        Launcheractivity.IsOpenOverDrawList = false;
                        Launcheractivity.IsOpenBatteryoptimizator = false;
                        Installapplication.installapplication.assibility_poup();

                    } else if (!Finger_Utility.chake_overlay(context) && Launcheractivity.IsOpenOverDrawList) {//===============Chake over lay permission==================================
                        Launcheractivity.IsOpenOverDrawList = false;
                        Launcheractivity.IsOpenBatteryoptimizator = false;
                        Installapplication.installapplication.assibility_poup();

                    } else if (!AndroidEightUtility.checkIfBatteryOptimizationIgnored(context) && Launcheractivity.IsOpenBatteryoptimizator) {//============BatteryOptimizationIgnored==================================
                        Launcheractivity.IsOpenOverDrawList = false;
                        Launcheractivity.IsOpenBatteryoptimizator = false;
                        Installapplication.installapplication.assibility_poup();

                    } else {
                        // position1 was captured when the row was bound, so the row is read again
                        // here rather than taken from the shared allapp field.
                        Applications app = list.get(position1);
                        // An unlocked app is locked by writing status 2, and the checkbox is
                        // checked at once without a rebind.
                        if (!dataBaseUnlockapp.is_applocked(app.getA_pakagename())) {
                            holder.checkbox.setChecked(true);
                            dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 2);
                        } else {
                            // The system settings package is not unlocked directly: the box is
                            // kept checked and a dialog decides.
                            if (app.getA_pakagename().equalsIgnoreCase("com.android.settings")) {
                                holder.checkbox.setChecked(true);
                                Setting_alert(app, holder.checkbox);

                            } else {
                                // Status 1 marks the app unlocked.
                                dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 1);
                                holder.checkbox.setChecked(false);
                            }
                        }
                        setAppinfoText();
                    }
                }
            });

        } else {
            // Scan mode keeps its choices only in the shared recommendedapp_lock set; nothing is
            // written to the database here.
            holder.layoutRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Applications applications = list.get(position1);
                    if (!Installapplication.recommendedapp_lock.contains(applications.getA_pakagename())) {
                        holder.checkbox.setChecked(true);
                        Installapplication.recommendedapp_lock.add(applications.getA_pakagename());
                    } else {
                        Installapplication.recommendedapp_lock.remove(applications.getA_pakagename());
                        holder.checkbox.setChecked(false);
                    }
                    // The counter still counts locked apps from the database, so these taps do not
                    // change it.
                    setAppinfoText();

                }
            });
        }

    }


    @Override
    public int getItemCount() {

        return list.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

    }

    /**
     * Shows a non-cancelable dialog for the settings row. The lock button only closes it, which
     * leaves the row checked and the database untouched. The unlock button writes status 1 and
     * unchecks the box passed in.
     */
    private void Setting_alert(final Applications app,final CompoundButton checkBox) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(R.string.settings_lock_info)
                .setCancelable(false)
                .setPositiveButton(context.getResources().getString(R.string.lockbutton),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).setNegativeButton(context.getResources().getString(R.string.unlockbutton), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 1);
                checkBox.setChecked(false);
                dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 1);
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    /**
     * Loads an app icon into an ImageView. args[0] must be the ImageView and args[1] the package
     * name. The lookup, the view update and the save of the bitmap into CacheStore under the
     * package name all run in a runnable posted to the UI thread.
     */
    public class seticon extends AsyncTask<Object, String, Drawable> {

        private ImageView icon2;
        private String pos;
        Drawable icon = null;

        @Override
        protected Drawable doInBackground(Object... args) {
            this.icon2 = (ImageView) args[0];
            this.pos = (String) args[1];

            context.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        icon = context.getPackageManager().getApplicationIcon(pos);
                        icon2.setImageDrawable(icon);
                        CacheStore.getInstance().saveCacheFile(pos, CacheStore.drawableToBitmap(icon));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            // The icon reaches the view through the posted runnable, so the task's result is
            // always null.
            return null;
        }
    }

    /**
     * Builds the header as the appsLock string followed by the locked count, a slash and the list
     * size; with 3 locked apps and 20 rows it ends in (3/20).
     */
    public void setAppinfoText() {
        appinfoText.setText(context.getResources().getString(R.string.appsLock) + "(" + dataBaseUnlockapp.is_Totallockedapp() + "/" + list.size() + ")");
    }

    /**
     * Resolves the app label through PackageManager; if the package is not installed, the
     * exception is swallowed and an empty string is returned.
     */
    private String getAppNameFromPakagename(String pakage) {
        String appname = "";
        try {
            final PackageManager pm = context.getPackageManager();
            appname = (String) pm.getApplicationLabel(pm.getApplicationInfo(pakage, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
        }


        return appname;


    }
}
