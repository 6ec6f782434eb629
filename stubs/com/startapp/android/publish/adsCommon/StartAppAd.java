// Stand-in for com.startapp.android.publish.adsCommon.StartAppAd (StartApp ad SDK), a plain
// stand-in for the ad service: loadAd answers later, posted to the main Looper and never inside
// the call, through onFailedToReceiveAd; no ad is ever ready, so showAd shows nothing. After
// close() nothing is delivered.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    private AdEventListener adEventListener;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        adEventListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adEventListener != null) {
                    adEventListener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    public void close() {
        adEventListener = null;
    }
}
