package com.telterio.allarrylist;

import android.content.Context;

/**
 * Size of the screen in pixels.
 */
public class ScreenDimension {

    /**
     * Screen width.
     */
    public static int getWeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
