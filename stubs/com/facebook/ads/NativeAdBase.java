// Stand-in for com.facebook.ads.NativeAdBase (Facebook Audience Network SDK), a plain stand-in for
// the ad service: loadAd never finds an ad. It answers later, posted to the main Looper and never
// inside the call, through the listener's onError, so each screen takes its no-ad path. The
// listener is read when the answer is delivered, as the real SDK does.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        ALL
    }

    private AdListener adListener;

    NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(MediaCacheFlag mediaCacheFlag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAdBase.this, new AdError());
                }
            }
        });
    }

    /** Never true: no ad is ever loaded, so the getters below have nothing to give. */
    public boolean isAdLoaded() {
        return false;
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }
}
