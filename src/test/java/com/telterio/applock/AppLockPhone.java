package com.telterio.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.PowerManager;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.robolectric.shadows.ShadowSettings;

/** The app lock's own steps on a returning user's phone: other apps installed, the user's grants, the app-lock list. */
public class AppLockPhone {
    /** A returning PIN user, unlocked to the main menu. */
    public final Device d = User.mainMenu();

    /** An app with a launcher icon, as the package manager lists it. */
    public void install(String label, String pkg) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        shadowOf(d.app.getPackageManager()).installPackage(pi);
        shadowOf(d.app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xff3f51b5));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = ai;
        shadowOf(d.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    /** What the user grants in the system settings: usage access, overlays, no battery optimisation. */
    public void grant(boolean usage, boolean overlay, boolean battery) {
        AppOpsManager ops = (AppOpsManager) d.app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), d.app.getPackageName(),
                usage ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(overlay);
        shadowOf((PowerManager) d.app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(d.app.getPackageName(), battery);
    }

    /** The main menu's "Applock" entry. */
    public void openAppLock() {
        d.tap("op2", "drawableopen");
    }

    /** The row of the app list that shows this name. */
    public View row(String label) {
        RecyclerView list = (RecyclerView) d.find("applist");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.app_text)).getText().toString().equals(label)) {
                return row;
            }
        }
        throw new AssertionError("no row " + label + ": " + d.texts());
    }

    public void tapRow(String label) {
        d.tap(row(label));
    }

    /** The app comes to the front, as the usage stats record it. */
    public void toFront(String pkg) {
        UsageStatsManager usm = (UsageStatsManager) d.app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        d.settle();
    }

    /** The app's row in the app-lock table: 2 locked, 1 unlocked, 0 none. */
    public int status(String pkg) {
        for (Applications a : new DataBaseUnlockapp(d.app).getAllapps_lock_unlock()) {
            if (a.getA_pakagename().equals(pkg)) {
                return a.isStatus();
            }
        }
        return 0;
    }
}
