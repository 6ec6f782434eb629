/*
 * Holds shared ad settings as static fields: short network codes, display intervals, placeholder
 * network ids and Unity test options.
 */
package com.jalrera.com;

public class AdUtility  {
    public static String NativeAdMobAds = "NAB";
    /**
     * FulladdDisplay compares the configured ad types to these codes case-insensitively, so "ab"
     * selects AdMob as well.
     */
    public static String AdMobAds = "AB";
    public static String FacebookAds = "FB";
    public static String StartAppAds = "ST";
    public static String UnityAds = "UT";
    public static String NativeAdsFacebook = "NFB";

    /**
     * 1000 * 60 * 10 gives 600000 ms; fulladstime below works out to 9000000 ms.
     */
    public static int Nativeadstime =(1000 * 60 *10);// 10min
    public static  int fulladstime =(1000 * 60*150);//150min
    public static String Nativeadtype=NativeAdsFacebook;

    //ID for StartAppAd
    public static String StartAppAccountId = "YOUR_STARTAPP_ACCOUNT_ID";
    public static String StartAppAppId = "YOUR_STARTAPP_APP_ID";


    //Native
    public static String FacebookNativeAdUnderID = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String hashid = "90b71175-6cc6-4b00-9702-7df0866aa64d";
    //Full Ad Id
    public static String FacebookFullAdID = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    // Mention the Game ID
    public static String unityGameID = "YOUR_UNITY_GAME_ID";
    // Set to true to enable Test Mode
    public static Boolean testMode = Boolean.valueOf(false);
    /**
     * This is the placement name UnityAds.show uses once an ad is ready.
     */
    public static String placementId = "video";


}
