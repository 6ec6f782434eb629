package com.jalrera.com;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the Facebook ad network's SDK when the app starts (MyApplication), once per process.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
