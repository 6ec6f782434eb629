/*
 * Shows the About screen: a toolbar titled from a string resource, the app name with its version,
 * three ripple buttons wired to Rate_Share_Moreapps helpers, and one native ad slot. When the
 * network is up, callNativeAds picks Facebook Audience Network or AdMob from
 * AdUtility.Nativeadtype, and a failed load falls back once to the other network, guarded by
 * IscallOneTime. The IsAdmobAds and IsFacebook flags mark a request in flight so the other loader
 * holds back. Loaded ads are kept in static fields of Launcheractivity, so a later visit can show
 * them without a new request. Layout references must be bound by AddLAyoutId before the sizing or
 * ad code touches them.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own Facebook NativeAdListener, so every Facebook ad it loads or reuses
 * reports back to onAdLoaded, onError and onAdClicked here.
 */
public class Aboutapplock extends AppCompatActivity implements NativeAdListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance;
     * actiobar passes it to Launcheractivity.getallstring.
     */
    public static Aboutapplock aboutapplock;
    /**
     * Placeholder shown while no ad is displayed; each successful display hides it and each ad
     * click shows it again.
     */
    ImageView LodingImage;
    /**
     * Static, so shared by every instance. callNativeAds sets it true, and the first failure
     * handler to run sets it false and triggers the other network, so a second failure ends the
     * chain. Example: AdMob fails and falls back to Facebook; Facebook then fails, onError sees
     * false and does nothing more.
     */
    static boolean IscallOneTime=true;
    FrameLayout admobadlayout;
    RelativeLayout nativeaddlay;
    TextView vcodeText,appnameText;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    /**
     * IsAdmobAds is true from an AdMob request until its load or failure callback, and it blocks
     * fb_nativeddload. IsFacebook is true from a Facebook request until its callback, and it
     * blocks a fresh AdMob request.
     */
    public static boolean IsAdmobAds=false,IsFacebook=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutapploc);
        aboutapplock = this;
        // Must run before uperlayoutSize, which passes nativeaddlay, and before callNativeAds,
        // whose callbacks use all four views. It also sets the starting state: loading image
        // shown, both ad containers hidden.
        AddLAyoutId();
        KillAllActivity.kill_activity(aboutapplock);
        actiobar();
        setVersionname();
        startappbaner_centeradd();
        uperlayoutSize();
 		AddLAyoutId();
		// No ad is requested while offline, so the loading image stays visible.
		if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            callNativeAds();
        }

    }

    /**
     * Each of the three ripple buttons hands this activity to a different static
     * Rate_Share_Moreapps helper; nothing else happens on click.
     */
    private void startappbaner_centeradd(){
        MaterialRippleLayout frambtn=(MaterialRippleLayout)findViewById(R.id.frambtn);
        MaterialRippleLayout savebtn=(MaterialRippleLayout)findViewById(R.id.savebtn);
        MaterialRippleLayout sharebtn=(MaterialRippleLayout)findViewById(R.id.sharebtn);
        frambtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.fblike(Aboutapplock.this);
            }
        });
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.gp(Aboutapplock.this);
            }
        });
        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.tp(Aboutapplock.this);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the toolbar home item goes back, but true is returned for every item, so none is
        // passed on.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
    private void setVersionname(){
        vcodeText=(TextView)findViewById(R.id.vcodeText);
        appnameText=(TextView)findViewById(R.id.appnametext);
        // The text is the app_name string, then " V ", then versionName from this package's info.
        String versionCode=(getResources().getString(com.wang.avi.R.string.app_name)+" V "+getversionname());
        vcodeText.setText(""+versionCode);
        appnameText.setText(getString(com.wang.avi.R.string.app_name));
    }
    /**
     * Reads PackageInfo for this app's own package with no extra flags.
     */
    private String getversionname(){
        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pinfo.versionName;
        return versionName;
    }
    private void actiobar(){
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView)mCustomView.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.abapp);
        // A title longer than 12 characters is cut to its first 9 and given "...", so the result
        // is 12 characters. For example, a 15-character title shows 9 characters plus the dots,
        // while a 12-character title shows whole.
        int Titlesize=Launcheractivity.getallstring(aboutapplock, R.string.about).length();
        if (Titlesize>12){
            String newtext= Launcheractivity.getallstring(aboutapplock, R.string.about).substring(0,9);
            mTitleTextView.setText(newtext+"...");
        }else{
            mTitleTextView.setText(Launcheractivity.getallstring(aboutapplock, R.string.about));
        }
        // Showing only the custom view replaces the default title with the inflated layout.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        // Status-bar colouring needs API 21. The translucent flag is cleared and bar-background
        // drawing enabled so that setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        // The custom view's own back arrow does the same as the system back.
        ImageView backbutton=(ImageView)mCustomView.findViewById(R.id.backbutton);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onBackPressed();
            }
        });
    }

    private void uperlayoutSize(){
        // Sizing of the background, wave image, banner holder and native container is handed to
        // ScanlayoutSize.AboutActivityLayoutSize; nativeaddlay must already be bound.
        ScanlayoutSize size=new ScanlayoutSize();
        RelativeLayout scanmanlayout = (RelativeLayout) findViewById(R.id.scanmanlayout);
        android.widget.RelativeLayout startappadd = (RelativeLayout) findViewById(R.id.startappadd);
        ImageView wavelayout = (ImageView) findViewById(R.id.wavelayout);
        ImageView bg = (ImageView) findViewById(R.id.bg);
        size.AboutActivityLayoutSize(this, bg, wavelayout, startappadd,nativeaddlay);
    }
    private void AddLAyoutId(){
		nativeaddlay=(RelativeLayout)findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);
        admobadlayout=(FrameLayout)findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout=(NativeAdLayout)findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage=(ImageView)findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
    }
    private void callNativeAds(){
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
            // Resets the one-fallback allowance for this new round of loading.
            IscallOneTime=true;
            // Any type value other than the two known constants also goes to Facebook.
            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(this);
            } else {
                pandulam_add();
            }
        }
    }
    //--------------------admob nativeads-------------------------------
    public void LoadNativeAdsAdmob(final Activity activity){
        // A new AdMob request is made when nothing is cached or loading on either side, or when a
        // Facebook ad is already loaded. Otherwise a cached AdMob ad is shown; if none is cached
        // (for instance while a Facebook request is in flight), nothing changes.
        if ((Launcheractivity.unifiedNativeAdAdoutScreen == null && !IsFacebook && Launcheractivity.nativeAd == null) || (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded())) {
            IsAdmobAds=true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder( activity, AdMobNativeAds.ADMOB_NATIVE_ID );
            builder.forUnifiedNativeAd( new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded( UnifiedNativeAd unifiedNativeAd ) {
                    IsAdmobAds=false;
                    // Caching in Launcheractivity lets the else branch below show this ad on a
                    // later visit without a request.
                    Launcheractivity.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                    LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate( R.layout.admobnativeads, null );
                    AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen,adView);
                    // The frame's contents are swapped and the Facebook layout hidden, so only one
                    // ad is visible.
                    admobadlayout.removeAllViews();
                    admobadlayout.addView( adView );
                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddlay.setVisibility(View.VISIBLE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);
                }
            } );
            // Video creatives start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions( adOptions );
            AdLoader adLoader = builder.withAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Drops any cached ad so the next call requests again. It then falls back to
                    // Facebook only if this round has not yet used its fallback.
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    IsAdmobAds=false;
                    if (IscallOneTime){
                        IscallOneTime=false;
                        pandulam_add();
                    }
                    System.out.println("ADDTEST==admob error...");
                }
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A clicked ad is discarded and replaced: the slot shows the loading image
                    // while callNativeAds starts a new round.
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }else {
            if (Launcheractivity.unifiedNativeAdAdoutScreen!=null) {
                System.out.println("ADDTEST==admob load loaded...");
                LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen,adView);
                admobadlayout.removeAllViews();
                admobadlayout.addView( adView );
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddlay.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }

    }

    //--------------------fb native Ads------------------------------
    @Override
    public void onAdClicked(Ad ad) {
        // Same as the AdMob click: the shared Facebook ad is discarded and a replacement is
        // loaded.
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        Launcheractivity.nativeAd=null;
        callNativeAds();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks from an ad that is no longer the shared one, e.g. one replaced by a
        // newer fb_nativeddload or cleared by a click.
        if (Launcheractivity.nativeAd == null||Launcheractivity.nativeAd!=ad){return;}
        IsFacebook=false;
        // Detaches the ad from any earlier views before inflateAd registers new ones.
        Launcheractivity.nativeAd.unregisterView();
        inflateAd(Launcheractivity.nativeAd, this);
    }

    @Override
    public void onError(Ad ad, AdError adError){
        System.out.println("ADDTEST==fb error...");
        // The shared ad and the in-flight flag are cleared before falling back, so the first
        // condition in LoadNativeAdsAdmob can pass.
        Launcheractivity.nativeAd=null;
        IsFacebook=false;
        if (IscallOneTime){
            IscallOneTime=false;
            LoadNativeAdsAdmob(this);
        }

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    protected void onDestroy() {
        // A newer About screen may already have replaced the static reference. Only the instance
        // still held there clears it and releases the shared native ad.
        if (aboutapplock == this) {
            aboutapplock = null;
            Launcheractivity.releaseNativeAd();
        }
        super.onDestroy();
    }

    private void pandulam_add(){
        // A fresh Facebook layout is put in place before deciding whether to reuse an ad or load
        // one.
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        // An ad that is already loaded, possibly by another screen, is reused. Its listener is
        // switched to this activity so that clicks and errors reach this instance.
        if (Launcheractivity.nativeAd!=null && Launcheractivity.nativeAd.isAdLoaded()){
            System.out.println("ADDTEST==fb add loaded...");
            Launcheractivity.nativeAd.unregisterView();
            Launcheractivity.nativeAd.setAdListener(this);
            inflateAd(Launcheractivity.nativeAd, this);
        }else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }
    }
    private void fb_nativeddload(){
        // Skipped while an AdMob request is pending; the slot then keeps whatever it already
        // shows.
        if (!IsAdmobAds){
            IsFacebook=true;
            // The new object replaces the shared one, so onAdLoaded drops callbacks from any older
            // object.
            Launcheractivity.nativeAd = new NativeAd(this, AdUtility.FacebookNativeAdUnderID);
            Launcheractivity.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(AdUtility.hashid);
            // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media.
            Launcheractivity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }

    }
    //show natve add facebook
    public void inflateAd(com.facebook.ads.NativeAd nativeAd, Context context) {
        // Callers always pass Launcheractivity.nativeAd. The shared object is unregistered and the
        // layout rebuilt from scratch, so no views from an earlier registration remain.
        try {
            Launcheractivity.nativeAd.unregisterView();
            // Create native UI using the ad metadata.
            adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);
            // Add the AdOptionsView
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The AdOptionsView goes first in its container, which is emptied first so repeated
            // inflations don't stack choice icons.
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon = (AdIconView)adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = (TextView)adView.findViewById(R.id.native_ad_social_context);
            TextView textView1 = (TextView)adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            String aai=nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            // When there is no call to action, the button stays INVISIBLE rather than GONE, so the
            // layout keeps its space.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            textView1.setText(nativeAd.getSponsoredTranslation());
            // Only the icon and the call-to-action button are registered as clickable; the media
            // view is passed to registerViewForInteraction separately.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            // Register the icon and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,clickableViews);
            // Visibility is switched last, so if an earlier step throws, the Facebook layout keeps
            // its previous state and the loading image stays.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);

        } catch (NullPointerException e) {
        }
    }

}
