/*
 * Reports storage figures: the two size methods read StatFs on the data directory and multiply
 * block size by block count, while externalMemoryAvailable checks that external storage is
 * mounted.
 */
package com.renbeza.spacecleaner;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class StroageDeviceInfo {

    /**
     * Static, so each constructor call replaces the context shared by all instances.
     */
    static  Context mContext;
StroageDeviceInfo(Context context){
    mContext = context;
}

    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // The product is bytes free; for example, 1,000 blocks of 4,096 bytes give 4,096,000.
        return availableBlocks * blockSize;
    }

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }




}
