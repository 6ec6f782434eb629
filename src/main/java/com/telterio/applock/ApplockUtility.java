/*
 * Helpers over the activity's PackageManager that turn a package name into an icon or a display
 * label, plus a static check for the draw-over-other-apps permission.
 */
package com.telterio.applock;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

public class ApplockUtility {
    Activity activity;
    public ApplockUtility(Activity activity)
    {
       this.activity=activity;

    }

    /**
     * Static, so every instance writes the icon it loads into this one shared field.
     */
    public static Drawable icon;

    public Drawable geticonfrompakagename(String pakagename) {
        try {
            icon = activity.getPackageManager().getApplicationIcon("" + pakagename);

        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return icon;
    }

    /**
     * Returns an empty string when the package is not installed, because the lookup exception is
     * caught and ignored.
     */
    public String getappnamefrompakagename(String pakage) {
        String appname ="";
        try {
            final PackageManager pm = activity.getPackageManager();
             appname = (String) pm.getApplicationLabel(pm.getApplicationInfo(pakage, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appname;
    }
    /**
     * Below API 23 the overlay permission is granted at install time, so true is returned without
     * asking; from API 23 on the result follows Settings.canDrawOverlays.
     */
    public static boolean chake_overlay(Activity context)
    {
        if (Build.VERSION.SDK_INT >= 23) { //Android M Or Over
            if (!Settings.canDrawOverlays(context)) { //Overlay permission not granted

                return false;
            }
        }
        return true;
    }
}
