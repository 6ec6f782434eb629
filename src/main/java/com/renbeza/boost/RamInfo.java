/*
 * Reads total and available RAM from ActivityManager, formats byte counts, and ends another
 * package's background processes. The free-memory samples are kept in static fields shared by
 * every instance, so a RamInfo created with isnull set to true resets the baseline for the whole
 * app.
 */
package com.renbeza.boost;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.text.DecimalFormat;

public class RamInfo {

    /**
     * FreeramPrivaous keeps the first sample after a reset as a baseline, and FreeramCurrent the
     * latest one.
     */
    public static long FreeramCurrent = 0, FreeramPrivaous =0;
    public Activity activity;

    public RamInfo(Activity act, boolean isnull) {
        activity = act;
        if (isnull) {
            FreeramCurrent = 0;
            FreeramPrivaous = 0;
        }
    }

    public void cleaneram(String packege){
        ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Requests that the package's background processes be killed; ActivityManager requires the
        // KILL_BACKGROUND_PROCESSES permission for this.
        am.killBackgroundProcesses(packege);
    }
    public void getRaminfo() {
        totalRamMemorySize();
        long FreeRAM = freeRamMemorySize();
        // The baseline is taken only while it is still 0, so later calls update only the current
        // value.
        if (FreeramPrivaous == 0) {
            FreeramPrivaous = FreeRAM;
        }
        FreeramCurrent = FreeRAM;
    }

    public long totalRamMemorySize() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    public long freeRamMemorySize() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * Picks the unit from the base-1024 logarithm. For example, 1536 gives group 1 and "1.5 KB",
     * and 3221225472 gives group 3 and "3 GB". Values of 0 or below return "0" with no unit.
     */
    public String format_long(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB", "PB","EB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
