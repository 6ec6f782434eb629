// Stand-in for com.startapp.android.publish.adsCommon.StartAppSDK (StartApp ad SDK): the stand-in
// SDK needs no set-up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String accountId, String appId, boolean returnAds) {
    }
}
