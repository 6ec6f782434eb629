/*
 * Runs a full-screen interstitial activity that picks one ad network from the stored ad
 * configuration and shows its ad as soon as it loads. It finishes itself when the ad opens,
 * closes, is clicked or fails. onCreate parses the configuration through JsonParsing and exits at
 * once when the lock-screen flag is "1". Otherwise it calls remove on PatternScreen and
 * Changepincode, then dispatches on the full-ad code. Unity errors fall back to a second code
 * through CallErrorAds. The back key and most close, finish and error callbacks clear two shared
 * AppCheckServices fields.
 */
package com.jalrera.com;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

import me.zhanghai.android.patternlock.PatternScreen;

public class FulladdDisplay extends Activity implements IUnityAdsListener, InterstitialAdListener {


    public static InterstitialAd mInterstitialAd;
    public static FulladdDisplay fulladdDisplay;
    public StartAppAd startAppAd;
    ProgressBarCircularIndeterminate pbar;
    JsonParsing jsonParsing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fulladddisplay);
        fulladdDisplay = FulladdDisplay.this;

        jsonParsing = new JsonParsing();
        // This must run before the checks below, which read the static fields it fills. If no
        // configuration is stored, the fields keep their initial values, which match no code, so
        // the final else picks StartApp.
        JsonParsing.jsonparser(fulladdDisplay);

        // A lock-screen flag of "1" closes the activity before any screen is removed or any ad is
        // loaded, and the return stops the rest of onCreate.
        if (JsonParsing.getIsShowLockScreenAd().equalsIgnoreCase("1")) {
            finish();
            return;
        }

        removelayout();

        pbar = (ProgressBarCircularIndeterminate) findViewById(R.id.progressBarCircularIndetermininate);
        try {
            // The fullscreen flag and the action-bar hide are wrapped in a catch-all, because
            // getActionBar() returns null for themes without an action bar.
            if (Build.VERSION.SDK_INT >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActionBar().hide();
            }
        } catch (Exception e) {
        }
        // Codes are compared with AdUtility's case-insensitively. For example, "ut" starts Unity,
        // and an unknown code falls through to StartApp.
        String ChkFulladtype = JsonParsing.getFullAddType();
        if (ChkFulladtype.equalsIgnoreCase(AdUtility.AdMobAds)) {
            Admobfullad();
        } else if (ChkFulladtype.equalsIgnoreCase(AdUtility.StartAppAds)) {
            StartAppsFullADs(this);
        } else if (ChkFulladtype.equalsIgnoreCase(AdUtility.UnityAds)) {
            intilizeUnityAd(this);
        } else if (ChkFulladtype.equalsIgnoreCase(AdUtility.FacebookAds)) {
            facebookloadads();
        } else {
            StartAppsFullADs(this);
        }


    }

    /**
     * Resets the same AppCheckServices fields as the ad-closed callbacks before finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.openscreen = false;
        finish();

    }

    /**
     * Because distroyAds ends with finish(), the activity ends whenever it is paused, and all ad
     * objects are released first.
     */
    @Override
    protected void onPause() {
        super.onPause();
        distroyAds();
    }

    private void removelayout() {
        PatternScreen.remove();
        Changepincode.remove();
    }

    //ADMOB ADS SHOW
    private void Admobfullad() {

        // Initializes the AdMob SDK and refreshes the shared AdMob ids from resources before the
        // interstitial is created.
        AdMobNativeAds.InitializeAdmob(this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Admobfullads_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached right after loadAd. onAdLoaded shows the ad immediately rather
        // than waiting for a user action.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                try {
                    // The stored LOCKTYPE flag decides which screen is removed: PatternScreen when
                    // it is true, Changepincode otherwise.
                    if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
                        PatternScreen.remove();
                    } else {
                        Changepincode.remove();
                    }

                    // The null check covers distroyAds having dropped the static reference before
                    // the load completed. An IllegalStateException from show is swallowed.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show();
                    }

                } catch (IllegalStateException e) {
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("Test Add==ADMOB Erro");

                AppCheckServices.mPackageName_assi = "";
                AppCheckServices.openscreen = false;
                finish();
            }


            // Opening the ad, leaving the app and closing the ad each end this activity.
            @Override
            public void onAdOpened() {
                finish();
            }

            @Override
            public void onAdLeftApplication() {
                finish();
            }

            @Override
            public void onAdClosed() {
                AppCheckServices.mPackageName_assi = "";
                AppCheckServices.openscreen = false;
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        distroyAds();
        super.onDestroy();
    }

    // StartApp Ads Code




    public void StartAppsFullADs(Context context) {
        StartAppSDK.init(this, AdUtility.StartAppAccountId, AdUtility.StartAppAppId, false);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // The ad is shown only if it reports ready. The failure callback does nothing, so
                // after a failed load the activity stays until it is paused or the back key is
                // pressed.
                if (startAppAd.isReady()) {
                    startAppAd.showAd();
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });
    }


    //UNITY ADS SHOW

    public void intilizeUnityAd(Activity activity) {
        // Initializes Unity only once per process, and the ad is then shown from onUnityAdsReady.
        // If the SDK is already initialized, this instance is not registered as a listener here.
        if (!SdkProperties.isInitialized()) {
            System.out.println("Test Add==Unity Initialized");
            UnityAds.initialize(activity, AdUtility.unityGameID, this, AdUtility.testMode);

        }
    }

    @Override
    public void onUnityAdsReady(String s) {

        System.out.println("Test Add==" + s);
        // Shows the AdUtility placement, then removes this listener and finishes at once, so later
        // Unity callbacks do not reach this instance.
        UnityAds.show(this, AdUtility.placementId);
        UnityAds.removeListener(this);
        finish();

    }

    @Override
    public void onUnityAdsStart(String s) {
        System.out.println("Test Add==onUnityAdsStart");

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.openscreen = false;
        System.out.println("Test Add==onUnityAdsFinish");
        finish();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        System.out.println("Test Add==onUnityAdsError");
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.openscreen = false;
        // After clearing the shared fields, retries with the network named by the configured
        // error-ad code.
        CallErrorAds();
    }

    public com.facebook.ads.InterstitialAd interstitialAd;

    //FACEBOOK ADS SHOW
    private void facebookloadads() {
        // The interstitial uses AdUtility's placement id. This activity is its listener, so the Ad
        // callbacks below drive the flow.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, AdUtility.FacebookFullAdID);
        AdSettings.addTestDevice(AdUtility.hashid);
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }


    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        try {
            if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
                PatternScreen.remove();
            } else {
                Changepincode.remove();
            }
            if (interstitialAd != null) {
                interstitialAd.show();
            }


        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.openscreen = false;
        System.out.println("Test Add==error fb");
        finish();

    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.openscreen = false;
        finish();
    }

    /**
     * A click finishes the activity without clearing the AppCheckServices fields.
     */
    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

        finish();
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    // END FB add



    private void CallErrorAds() {

        // Uses the same code-to-network mapping as onCreate, with StartApp as the default for
        // unknown codes.
        String ErrorAddType = JsonParsing.getErrorAdType();

        if (ErrorAddType.equalsIgnoreCase(AdUtility.AdMobAds)) {
            Admobfullad();
        } else if (ErrorAddType.equalsIgnoreCase(AdUtility.StartAppAds)) {
            StartAppsFullADs(this);
        } else if (ErrorAddType.equalsIgnoreCase(AdUtility.UnityAds)) {
            intilizeUnityAd(this);
        } else if (ErrorAddType.equalsIgnoreCase(AdUtility.FacebookAds)) {
            facebookloadads();
        } else {
            StartAppsFullADs(this);
        }

    }

    /**
     * Releases whichever ad objects exist and nulls each one, so a later call, such as onDestroy
     * after onPause, skips them.
     */
    public void distroyAds() {

        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        if (startAppAd != null) {
            startAppAd.close();
            startAppAd = null;
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }


        UnityAds.removeListener(this);

        finish();
    }
}
