package com.jalrera.com;

import android.content.Context;

/**
 * Sets up the Facebook ad network when the app starts (MyApplication). The ad SDK of this build is
 * a stand-in that needs no set-up, so there is nothing to do.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
    }
}
