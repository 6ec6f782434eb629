package com.telterio.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.net.Uri;
import android.os.PowerManager;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

/** The phone's part for the app-lock tests: other apps installed, the user's grants, the first run. */
public class AppLockPhone {
    public final Device d = new Device();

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

    /** A new user's first run, PIN 1234, ending on the main menu. */
    public void firstRun() {
        d.launch();
        d.tap("eccessbutton");
        d.tap("eccessbutton");
        d.allowPermissions();
        d.tap("passwortype");
        for (int k = 0; k < 2; k++) {
            pin();
            d.tap("okbtn");
        }
        d.type("emailid", "me@mail.example");
        d.tap("savebtn");
    }

    public void pin() {
        for (int i = 1; i <= 4; i++) {
            d.tap("pin_btn" + i);
        }
    }

    /** The main menu's "Applock" entry. */
    public void openAppLock() {
        ViewGroup entry = (ViewGroup) d.find("op2").findViewById(R.id.drawableopen);
        entry.getChildAt(0).performClick();
        d.settle();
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
        ((ViewGroup) row(label)).getChildAt(0).performClick();
        d.settle();
    }

    /**
     * Android hands a package broadcast to the manifest's receiver. Robolectric registers manifest
     * receivers without their data scheme (robolectric issue 4001), so an intent with package: data
     * sent through sendBroadcast would not match; the receiver it registered gets it here.
     */
    public void packageBroadcast(String action, String pkg) {
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        for (ShadowApplication.Wrapper w : shadowOf(d.app).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(action)) {
                w.getBroadcastReceiver().onReceive(w.getContext(), intent);
            }
        }
        d.settle();
    }

    /** Android brings the screen below back to the front when the one on top finishes. */
    public void comeBack() {
        for (ActivityController<? extends Activity> c : d.stack) {
            if (c.get() == d.top()) {
                c.pause().stop().restart().start().resume();
            }
        }
        d.settle();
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
