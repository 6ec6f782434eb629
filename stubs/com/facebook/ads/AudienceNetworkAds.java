// Stand-in for com.facebook.ads.AudienceNetworkAds (Facebook Audience Network SDK): the SDK's
// start. There is no ad service to reach, so starting only marks the SDK as started.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
