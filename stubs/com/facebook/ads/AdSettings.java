// Stand-in for com.facebook.ads.AdSettings (Facebook Audience Network SDK). Test devices matter
// only to the real ad service; video autoplay is off, as the stand-in has no video.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }

    public static boolean isVideoAutoplay() {
        return false;
    }

    public static boolean isVideoAutoplayOnMobile() {
        return false;
    }
}
