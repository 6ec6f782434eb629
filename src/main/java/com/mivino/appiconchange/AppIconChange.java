/*
 * Lets the user pick one of six launcher icons from a cover-flow carousel and applies it. The pick
 * passes one class name from this package to AppIconNameChanger as the name to enable, and passes
 * the other five names plus Launcheractivity as names to disable. The chosen position is saved
 * through Saveboolean and restored as the carousel's starting item. Below the carousel it shows
 * one native ad from Facebook or AdMob, chosen by AdUtility.Nativeadtype, and it tries the other
 * network once when a load fails. Loaded ad objects live in static fields of Launcheractivity so
 * screens can reuse them, while the static flags here record which network is loading.
 */
package com.mivino.appiconchange;

import android.app.Activity;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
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
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;

public class AppIconChange extends AppCompatActivity implements NativeAdListener {
    

    /**
     * Fully qualified class name picked by setAppIcon and handed to AppIconNameChanger as the one
     * to enable.
     */
    String activeName;
    /**
     * Rebuilt on every pick: the five other names from this package plus Launcheractivity.
     */
    List<String> disableNames;
    private LinearLayout adView;

    private FancyCoverFlow fancyCoverFlow;
    FancyCoverFlowSampleAdapter fancyCoverFlowSampleAdapter;

    /**
     * Parallel to iconname: index i is carousel position i and the position setAppIcon receives.
     */
    private int[] images;
    String[] iconname;
    /**
     * Set to true by callNativeAds; the first load failure flips it to false and tries the other
     * network, so a second failure in the same round tries nothing more.
     */
    static boolean IscallOneTime = true;

    TextView appiconnem;
    TextView selectappicon;
    int width;
    
    FrameLayout admobadlayout;
    private NativeAdLayout nativeAdLayout;
    RelativeLayout nativeaddlay ;

    ImageView LodingImage;
    /**
     * True while an AdMob request is pending; fb_nativeddload does nothing while it is set.
     */
    public static boolean IsAdmobAds = false;
    /**
     * True while a Facebook request is pending; LoadNativeAdsAdmob's first condition then needs a
     * loaded Facebook ad before it starts an AdMob request.
     */
    public static boolean IsFacebook = false;

    /**
     * Static handle to the live instance, cleared in onDestroy.
     */
    public static AppIconChange appIconChange;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        appIconChange=this;
        //killActivity for not back on localker
        KillAllActivity.kill_activity(this);
        setContentView(R.layout.appiconchange);
        actiobar();
        //get display's width
        width = getWindowManager().getDefaultDisplay().getWidth();
        //define anaount of space beetewn two image
        int spacingbetemp = width / 9;

        fancyCoverFlow = (FancyCoverFlow) findViewById(R.id.fancyCoverFlow);
        fill_icon_and_appname_arry();
       
        appiconnem = (TextView) findViewById(R.id.iconname);
        selectappicon = (TextView) findViewById(R.id.textView1);

        // The adapter receives the display width together with the names and images.
        fancyCoverFlowSampleAdapter = new FancyCoverFlowSampleAdapter(iconname, images, AppIconChange.this, width);
        fancyCoverFlow.setAdapter(fancyCoverFlowSampleAdapter);


        fancyCoverFlow.setUnselectedAlpha(0.0f);
        fancyCoverFlow.setUnselectedSaturation(0.0f);
        fancyCoverFlow.setUnselectedScale(0.7f);
        fancyCoverFlow.setMaxRotation(360);
        fancyCoverFlow.setScaleDownGravity(0.5f);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);

        fancyCoverFlow.setSelected(true);
        // Runs after setAdapter so the saved position can be selected, and the carousel opens on
        // the icon currently in use.
        fancyCoverFlow.setSelection(Saveboolean.get_iconchange_no(getApplicationContext()));
        // For example, a 1080 px wide display gives 1080 / 9 = 120 px between items.
        fancyCoverFlow.setSpacing(spacingbetemp);
        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appiconnem.setText(iconname[position]);
                // Position 2 holds the app's own name (app_name in fill_icon_and_appname_arry), so
                // it gets the DefaultIcon label instead of the generic prompt.
                if (position == 2) {
                    selectappicon.setText(getResources().getString(R.string.DefaultIcon));
                } else {
                    selectappicon.setText(getResources().getString(R.string.selectappicon));
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is saved before setAppIcon runs, so the carousel reopens on this
                // item next time.
                fancyCoverFlowSampleAdapter.notifyDataSetChanged();

                Saveboolean.save_iconchange_no(getApplicationContext(), position);
                setAppIcon(position);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.iconchange_Tost), Toast.LENGTH_SHORT).show();
                if (position == 2) {
                    selectappicon.setText(getResources().getString(R.string.DefaultIcon));
                } else {
                    selectappicon.setText(getResources().getString(R.string.selectappicon));
                }
            }
        });

        ImageView accebuttom = (ImageView) findViewById(R.id.eccessbutton2);
        // AddLAyoutId must run before callNativeAds, because the ad callbacks use the views it
        // stores in fields.
        uperlayoutSize();
        AddLAyoutId();

            // Without a network, no ad is requested and the loading image set by AddLAyoutId stays
            // visible.
            if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                callNativeAds();
            }


    }

    @Override
    protected void onDestroy() {
        Launcheractivity.releaseNativeAd();
        // The static is cleared only when it still points to this instance, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (appIconChange == this) {
            appIconChange = null;
        }
        super.onDestroy();
    }

    //fill icon and app name array
    private void fill_icon_and_appname_arry() {
        String appname = getResources().getString(com.wang.avi.R.string.app_name);

        // Order must match images and the branches of setAppIcon, because one position indexes all
        // three.
        iconname = new String[]{getResources().getString(R.string.Clok), getResources().getString(R.string.radio), appname,
                getResources().getString(R.string.weather), getResources().getString(R.string.calculator),
                getResources().getString(R.string.contact)};

        images = new int[]{R.drawable.i1, R.drawable.i2, R.drawable.i6, R.drawable.i3, R.drawable.i4,
                R.drawable.i5,};

    }
    
    private void actiobar(){
        Toolbar toolbar =  ((Toolbar)findViewById(R.id.toolbar));
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();


        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);

         ImageView icon = (ImageView) mCustomView.findViewById(R.id.imageView2);
        // Titles longer than 12 characters are cut to their first 9 characters plus "...". A
        // 15-character title becomes 12 characters.
        if (getResources().getString(R.string.Appicon).length() > 12)
            mTitleTextView.setText(getResources().getString(R.string.Appicon).substring(0, 9) + "...");
        else
            mTitleTextView.setText(getResources().getString(R.string.Appicon));

        icon.setImageResource(R.drawable.iconchange);

        // DISPLAY_SHOW_CUSTOM as the only flag hides the default title and home views and leaves
        // just the inflated custom view.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        getSupportActionBar().setCustomView(mCustomView);
        // setStatusBarColor exists from API 21. The translucent flag must be cleared and system
        // bar backgrounds enabled for the colour to show.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        ImageView backbutton = (ImageView) mCustomView.findViewById(R.id.backbutton);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Each branch sets the name to enable and the six names to disable, then saves the short class
     * name (no package) through Saveboolean. The branches differ only in which name moves from the
     * disable list to activeName.
     */
    private void setAppIcon(int position) {

        if (position == 0) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.ClockActivity";
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            disableNames.add("com.telterio.settings.Launcheractivity");

            Saveboolean.save_activityName(getApplicationContext(), "ClockActivity");

        } else if (position == 1) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.RadioActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            disableNames.add("com.telterio.settings.Launcheractivity");


            Saveboolean.save_activityName(getApplicationContext(), "RadioActivity");
        } else if (position == 2) {

            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.NevPrivacyActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            disableNames.add("com.telterio.settings.Launcheractivity");

            Saveboolean.save_activityName(getApplicationContext(), "NevPrivacyActivity");
        } else if (position == 3) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.WeatherActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            disableNames.add("com.telterio.settings.Launcheractivity");

            Saveboolean.save_activityName(getApplicationContext(), "WeatherActivity");
        } else if (position == 4) {
            disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.CalculaterActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.ConectActivity");
            disableNames.add("com.telterio.settings.Launcheractivity");

            Saveboolean.save_activityName(getApplicationContext(), "CalculaterActivity");
        } else if (position == 5) {
             disableNames = new ArrayList<>();
            activeName = "com.mivino.appiconchange.ConectActivity";
            disableNames.add("com.mivino.appiconchange.ClockActivity");
            disableNames.add("com.mivino.appiconchange.RadioActivity");
            disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
            disableNames.add("com.mivino.appiconchange.WeatherActivity");
            disableNames.add("com.mivino.appiconchange.CalculaterActivity");
            disableNames.add("com.telterio.settings.Launcheractivity");

            Saveboolean.save_activityName(getApplicationContext(), "ConectActivity");

        }
        // A false value is saved through Saveboolean.saveiconhidebollan each time an icon is
        // applied, whichever position was chosen.
        Saveboolean.saveiconhidebollan(getApplicationContext(), false);
        
        // The fields filled by the branch above are passed on here, so setAppIcon must be called
        // with a position from 0 to 5 for them to be set.
        new AppIconNameChanger.Builder(this)//pass activity instance here
                .activeName(activeName)//String: the activity alias to enable
                .disableNames(disableNames)//List: activity aliases to disable in the launcher
                .packageName(getApplicationContext().getPackageName())//String: pass your package name here
                .build()
                .setNow();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up item behaves the same as the custom back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Sizing of the background, wave image, notification area and ad area is handed to
     * ScanlayoutSize.
     */
    private void uperlayoutSize() {

        ImageView bgimage, replace;
        RelativeLayout notificationlayout;

        //get the id of this activiti layout
        bgimage = (ImageView) findViewById(R.id.bg);
        replace = (ImageView) findViewById(R.id.wavelayout);
        notificationlayout = (RelativeLayout) findViewById(R.id.notlayout);
        RelativeLayout addlayout = (RelativeLayout) findViewById(R.id.nativeaddlay);
        ScanlayoutSize sizeofscanlayout = new ScanlayoutSize();
        sizeofscanlayout.AppIconChaneActivityLayoutSize(AppIconChange.this, bgimage, replace, notificationlayout, addlayout);
       

    }
    /**
     * Starting ad state: the outer ad area is visible and shows only the loading image, while the
     * Facebook and AdMob containers stay hidden until one of them has an ad ready.
     */
    private void AddLAyoutId() {
        // for Nativeadds
        nativeaddlay = (RelativeLayout) findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);

        admobadlayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);

    }

    /**
     * Starts one round of ad loading and resets the one-time fallback. Facebook is used when the
     * configured type matches it or matches neither known value; AdMob is used only on a
     * case-insensitive match with NativeAdMobAds.
     */
    private void callNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(AppIconChange.this, false)) {
            IscallOneTime = true;

            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(AppIconChange.this);
            } else {
                pandulam_add();
            }
        }

    }
    public void LoadNativeAdsAdmob(final Activity activity) {

        // A new AdMob ad is requested when nothing is cached and no Facebook ad exists or is
        // loading, or when a Facebook ad is already loaded. Otherwise a cached AdMob ad is shown
        // again. If a Facebook ad exists but is not loaded and no AdMob ad is cached, neither
        // branch runs and the screen keeps its current ad state.
        if ((Launcheractivity.unifiedNativeAdAdoutScreen == null && !IsFacebook && Launcheractivity.nativeAd == null) || (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded())) {
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");

            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    IsAdmobAds = false;
                    // Caching the ad in Launcheractivity makes later calls take the else-if branch
                    // and reuse it instead of loading again.
                    Launcheractivity.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                    LinearLayout admobAdView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, admobAdView);
                    // Old children are cleared first so the container never holds two ad views.
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(admobAdView);


                    // The Facebook container is hidden so only the AdMob ad shows in the shared ad
                    // area.
                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddlay.setVisibility(View.VISIBLE);

                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);
                }
            });

            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        pandulam_add();
                    }


                    System.out.println("ADDTEST==admob error...");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // The clicked ad is dropped so callNativeAds loads a fresh one, with the
                    // loading image shown meanwhile.
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;

                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();

            // Loading is asynchronous; the result arrives in the listeners built above.
            adLoader.loadAd(new AdRequest.Builder().build());

        } else if (Launcheractivity.unifiedNativeAdAdoutScreen != null) {
            System.out.println("ADDTEST==admob load loaded...");
            LinearLayout admobAdView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
            AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, admobAdView);
            admobadlayout.removeAllViews();
            admobadlayout.addView(admobAdView);

            nativeAdLayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);

            admobadlayout.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        }

    }
    /**
     * Facebook click: the shared ad is cleared and a new round starts, the same pattern as the
     * AdMob click handler.
     */
    @Override
    public void onAdClicked(Ad ad) {
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        Launcheractivity.nativeAd = null;
        callNativeAds();
    }


    @Override
    public void onAdLoaded(Ad ad) {
       

        // Only the ad object currently held in Launcheractivity.nativeAd is shown, so callbacks
        // from an ad that has since been replaced are ignored.
        if (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd == ad) {
            IsFacebook = false;
            Launcheractivity.nativeAd.unregisterView();

            inflateAd(Launcheractivity.nativeAd, AppIconChange.this);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
       
        System.out.println("ADDTEST==fb error...");

        Launcheractivity.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(AppIconChange.this);
        }

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
       
    }
    /**
     * A Facebook ad already loaded in Launcheractivity is shown again right away; otherwise a new
     * load starts.
     */
    private void pandulam_add() {
       
        // Add the ad view to your activity layout
        adView = (LinearLayout) LayoutInflater.from(AppIconChange.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        if (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            System.out.println("ADDTEST==fb add loaded...");

            Launcheractivity.nativeAd.unregisterView();
            // The listener is pointed at this instance so click and error callbacks reach this
            // screen, even if another screen loaded the ad.
            Launcheractivity.nativeAd.setAdListener(this);
            inflateAd(Launcheractivity.nativeAd, AppIconChange.this);
        } else {
            System.out.println("ADDTEST==fb call...");

            fb_nativeddload();
        }


    }
    private void fb_nativeddload() {
        // No Facebook load is started while an AdMob request is pending, so the two networks never
        // load at the same time from here.
        if (!IsAdmobAds) {
            

            IsFacebook = true;
            // The new ad is stored in the shared static before loading, so onAdLoaded can match it
            // against the ad it receives.
            Launcheractivity.nativeAd = new NativeAd(AppIconChange.this, AdUtility.FacebookNativeAdUnderID);
            Launcheractivity.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(AdUtility.hashid);
            // MediaCacheFlag.ALL asks the SDK to cache all media before reporting the ad as
            // loaded.
            Launcheractivity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }


    }
    /**
     * Rebuilds the Facebook ad view from scratch, binds the ad's text and media, and then shows it
     * in place of the AdMob container and the loading image. A NullPointerException anywhere in
     * the body is caught and ignored, leaving the visibilities as they were.
     */
    public void inflateAd(NativeAd nativeAd, Context context) {
        try {
            Launcheractivity.nativeAd.unregisterView();

            // Add the ad view to your activity layout
            adView = (LinearLayout) LayoutInflater.from(AppIconChange.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            // Clearing first drops the view pandulam_add added earlier, so only one ad layout
            // remains.
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(AppIconChange.this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            // The AdChoices view is inserted at index 0 of a container that was just emptied, so
            // only one copy appears.
            adChoicesContainer.addView(adOptionsView, 0);

            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            TextView sponser = (TextView) adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text.
            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponser.setText(nativeAd.getSponsoredTranslation());
            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only the icon and the call-to-action button are registered as clickable; the media
            // view is passed separately below.
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);

            // Register the icon and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);

            // Visibility is switched only after binding succeeds: the Facebook ad is shown and the
            // AdMob container and loading image are hidden.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        } catch (NullPointerException np) {
           
        }
    }
}
