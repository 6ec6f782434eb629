// Stand-in for com.unity3d.ads.UnityAds (Unity Ads SDK), a plain stand-in for the ad service.
// initialize registers the listener and completes (SdkProperties.isInitialized() is then true, so
// the callers' "initialise once" checks hold and an error path that initialises again does not
// loop), but no placement ever gets an ad: the listeners registered at the time hear
// onUnityAdsError later, posted to the main Looper and never inside the call. isReady is always
// false, so show has nothing to show.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.core.properties.SdkProperties;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {

    public enum FinishState {
    }

    public enum UnityAdsError {
        INTERNAL_ERROR
    }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener, boolean testMode) {
        listeners.add(listener);
        SdkProperties.setInitialized(true);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onUnityAdsError(UnityAdsError.INTERNAL_ERROR, "no ad for any placement");
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }
}
