package com.telterio.allarrylist;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;

import com.telterio.applock.SettingsLollipop;

/**
 * Settings that keep the app-lock service alive: the battery-optimisation exemption (Android 6 and
 * later) and the autostart screen that some phone makers add.
 */
public class AndroidEightUtility {
    /**
     * Autostart screens of phone makers; the first one installed is used.
     */
    static ComponentName[] autostart = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")};

    /**
     * Always true before Android 6, which has no battery optimisation.
     */
    public static boolean checkIfBatteryOptimizationIgnored(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return true;
    }

    /**
     * Asks the system to exempt this app from battery optimisation.
     */
    public static void BatteryOptimazierAndroiEight(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }

    public static boolean ISOtherPhone(Activity activity) {
        return getAutostartIntent(activity) != null;
    }

    /**
     * Opens the maker's autostart screen, and 500 ms later the autostart help over it.
     */
    public static void AutoStartupForOtherPhone(final Activity activity) {
        Intent intent = getAutostartIntent(activity);
        if (intent != null) {
            activity.startActivity(intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent help = new Intent(activity, SettingsLollipop.class);
                    help.putExtra("ACTIVITYNAME", "AutoStart");
                    activity.startActivity(help);
                }
            }, 500);
        }
    }

    private static Intent getAutostartIntent(Context context) {
        for (ComponentName componentName : autostart) {
            Intent intent = new Intent().setComponent(componentName);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                return intent;
            }
        }
        return null;
    }
}
