// Stand-in for com.unity3d.services.core.properties.SdkProperties (Unity Ads SDK): whether
// UnityAds.initialize has run in this process.
package com.unity3d.services.core.properties;

public class SdkProperties {

    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        SdkProperties.initialized = initialized;
    }
}
