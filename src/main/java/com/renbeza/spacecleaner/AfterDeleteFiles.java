/*
 * Shows the success screen after a clean, built from the CLEANINGTYPE and NUMBEROFFILES extras,
 * and fills a native ad slot below it. Ads come from two networks, Facebook Audience Network and
 * AdMob, with the loaded ad objects held in Launcheractivity statics so a later visit can show a
 * cached ad without a new request. callNativeAds picks the first network from
 * AdUtility.Nativeadtype; a failure on one side falls back to the other only once per round,
 * through IscallOneTime. IsAdmobAds and IsFacebook mark a request in flight, so each loader can
 * hold back while the other is pending, and a click on either ad clears its cache and starts a new
 * round.
 */
package com.renbeza.spacecleaner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.telterio.allarrylist.FontUtility;
import com.telterio.allarrylist.ScreenDimension;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;

public class AfterDeleteFiles extends AppCompatActivity
        implements NativeAdListener {
    TextView detailsCleanText, numberoffilesdetetetext, actionbartitle,TotalRamText,FreeramText,UsedRamText;
    ImageView backbutton, LodingImage;
    FrameLayout admobadlayout;
    private LinearLayout adView;
    /**
     * Set true at the start of each callNativeAds round; the first failure handler to run clears
     * it, so a failed AdMob load and a failed Facebook load cannot keep calling each other.
     */
    static boolean IscallOneTime = true;
    String clantype="",numberoffiles="";
    /**
     * onCreate resets all seven flags and then sets at most one of them, so only the current
     * cleaning type is marked.
     */
    public static boolean ISImage = false;
    public static boolean ISVideo = false;
    public static boolean ISAudio = false;
    public static boolean ISdownload = false;
    public static boolean ISFacebook = false;
    public static boolean ISMessanger = false;
    public static boolean ISWhatsapp = false;
    RelativeLayout nativeaddlay, raminfodetailsmain, RamdetailsLayout;
    private NativeAdLayout nativeAdLayout;
    Animation slide_r_to_l, slide_l_to_r, down_animaton;
    /**
     * Points at the newest instance; onDestroy clears it only if it still refers to that same
     * instance.
     */
    public static AfterDeleteFiles afterDeleteFiles;
    /**
     * True from the moment an AdMob request is sent until it loads or fails; fb_nativeddload does
     * nothing while it is set.
     */
    public static boolean IsAdmobAds;
    /**
     * True while a Facebook request is pending; LoadNativeAdsAdmob will not start a new AdMob
     * request while it is set and no Facebook ad is cached.
     */
    public static boolean IsFacebook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bostdetailsactivity);
        // Assigned before kill_activity and before get_all_ids, which loads animations with
        // afterDeleteFiles as its context.
        afterDeleteFiles = this;
        nativeaddlay = findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
        KillAllActivity.kill_activity(afterDeleteFiles);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // CLEANINGTYPE defaults to "" so the equalsIgnoreCase chain below can always run; the
            // full-screen ad is requested only when extras are present.
            clantype = b.getString("CLEANINGTYPE", "");
            numberoffiles = b.getString("NUMBEROFFILES");
            MainActivity.full_add(this);
        }
        // The statics can still hold values from an earlier screen, so all are cleared first; for
        // example "LargeImage" leaves ISImage alone true, and each literal, "LargevVideo"
        // included, must match the sender exactly apart from case.
        ISImage = false;
        ISVideo = false;
        ISAudio = false;
        ISdownload = false;
        ISFacebook = false;
        ISMessanger = false;
        ISWhatsapp = false;
        if (clantype.equalsIgnoreCase("WhatsApp")) {
            ISWhatsapp = true;
        } else if (clantype.equalsIgnoreCase("LargevVideo")) {
            ISVideo = true;
        } else if (clantype.equalsIgnoreCase("LargeImage")) {
            ISImage = true;
        } else if (clantype.equalsIgnoreCase("LargeAudio")) {
            ISAudio = true;
        } else if (clantype.equalsIgnoreCase("DownloadFiles")) {
            ISdownload = true;
        } else if (clantype.equalsIgnoreCase("FaceBookFiles")) {
            ISFacebook = true;
        } else if (clantype.equalsIgnoreCase("MessangerFiles")) {
            ISMessanger = true;
        }

        // Order matters: get_all_ids finds raminfodetailsmain, which uperlayoutSize places the ad
        // area below, and AddLAyoutId binds the ad containers the ad callbacks then use.
        get_all_ids();
        actiobar();
        uperlayoutSize();
        AddLAyoutId();
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            callNativeAds();
        }
    }

    @Override
    protected void onDestroy() {
        if (afterDeleteFiles == this) {
            afterDeleteFiles = null;
            // The shared Launcheractivity ad is released only by the instance that is still
            // current.
            Launcheractivity.releaseNativeAd();
        }
        super.onDestroy();
    }

    private void actiobar() {

        // setStatusBarColor exists from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    public void get_all_ids() {

        backbutton = findViewById(R.id.backbutton);
        detailsCleanText = findViewById(R.id.mbclened);
        numberoffilesdetetetext = (TextView) findViewById(R.id.divicestroagetotal);
        numberoffilesdetetetext.setTypeface(FontUtility.getfont());
        actionbartitle = findViewById(R.id.applockbutton);
        FreeramText = findViewById(R.id.freeram);
        UsedRamText = findViewById(R.id.usedram);
        TotalRamText = findViewById(R.id.totalram);
        RamdetailsLayout = findViewById(R.id.raminfodetails);
        raminfodetailsmain = findViewById(R.id.raminfodetailsmain);
        slide_r_to_l = AnimationUtils.loadAnimation(afterDeleteFiles, R.anim.slide_right_to_left);
        slide_l_to_r = AnimationUtils.loadAnimation(afterDeleteFiles, R.anim.slide_left_to_rght);
        down_animaton = AnimationUtils.loadAnimation(afterDeleteFiles, R.anim.anim_down_native);

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The RAM detail block is hidden; this screen shows only the deleted-file count and the
        // freed size.
        RamdetailsLayout.setVisibility(View.GONE);
        numberoffilesdetetetext.setText(numberoffiles+" Files delete successfully");
        actionbartitle.setText(getResources().getString(R.string.clean_Success));
        // The freed size is Show_all_Files.calculate_one_file_size formatted by
        // WhatsappImage.format_long and placed in front of the two message lines.
        detailsCleanText.setText(textsize(getResources().getString(R.string.deletated) + "\n" + getResources().getString(R.string.enjoy_the_extra_space),
                WhatsappImage.format_long(Show_all_Files.calculate_one_file_size, AfterDeleteFiles.this)));

    }


    /**
     * Builds "size text", colours and bolds the whole size, and enlarges it 1.7 times except for
     * its last two characters; if size were "12.5 MB" (length 7), only "12.5 " grows while "MB"
     * keeps normal height. size needs at least two characters, or setSpan gets an end below its
     * start.
     */
    private CharSequence textsize(String text, String size) {
        String s2 = size + " " + text;

        int clr = getResources().getColor(R.color.primary);
        SpannableString spanStr1 = new SpannableString(s2);
        spanStr1.setSpan(new RelativeSizeSpan(1.7f), 0, size.length() - 2, 0);

        spanStr1.setSpan(new ForegroundColorSpan(clr), 0, size.length(), 0);

        spanStr1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, size.length(), 0);
        return spanStr1;
    }


    private void uperlayoutSize() {
        ImageView bg, scanning_wipper, wavelayout;

        ScanlayoutSize scanlayoutSize = new ScanlayoutSize();
        RelativeLayout sacnmanlayout = findViewById(R.id.scanmanlayout);
        wavelayout = findViewById(R.id.wavelayout);
        bg = findViewById(R.id.bg);
        scanning_wipper = findViewById(R.id.wiperimage);

        // ScanlayoutSize sizes the header images and the detail block before the ad area is placed
        // beneath them.
        scanlayoutSize.AfterDeleteFileLayoutSize(AfterDeleteFiles.this, bg, wavelayout, scanning_wipper, raminfodetailsmain);


        // Width is the ScreenDimension.getWeight value minus recyleviewMarzine percent of it; for
        // example 1000 with a margin of 10 gives 1000 - 10 * 10 = 900 px.
        double w = ScreenDimension.getWeight(this) - ((ScreenDimension.getWeight(this) / 100) * ScanlayoutSize.recyleviewMarzine);
        // The ad area is 300 dp tall, centered, and sits 10 dp below raminfodetailsmain.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int) w), (int) Utility.convertDpToPixel(300f, this)
        );
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.raminfodetailsmain);
        layoutParams.setMargins(0, (int) Utility.convertDpToPixel(10f, this), 0, 0);
        nativeaddlay.setLayoutParams(layoutParams);


    }


    /**
     * Both ad containers start hidden and the loading image shows until one of the loaders makes a
     * container visible.
     */
    private void AddLAyoutId() {
        nativeaddlay = findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);
        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
    }

    /**
     * Each round re-arms the one-time fallback; Facebook is tried first both for NativeAdsFacebook
     * and for any unrecognized value, and AdMob only on a NativeAdMobAds match.
     */
    private void callNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
            AfterDeleteFiles.IscallOneTime = true;
            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(this);
            } else {
                pandulam_add();
            }
        }

    }

    public void LoadNativeAdsAdmob(final Activity activity) {

        // A new AdMob request is made when nothing is cached and no Facebook request is pending,
        // or when a loaded Facebook ad is cached; otherwise the else branch shows a cached AdMob
        // ad, or does nothing if none exists.
        if ((Launcheractivity.unifiedNativeAdAdoutScreen == null && !IsFacebook && Launcheractivity.nativeAd == null) || Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            AfterDeleteFiles.IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);


            // A loaded ad is cached in Launcheractivity, rendered into a fresh admobnativeads
            // view, and swapped in for the loading image while the Facebook container stays
            // hidden.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNa) {
                    AfterDeleteFiles.IsAdmobAds = false;
                    Launcheractivity.unifiedNativeAdAdoutScreen = unifiedNa;
                    LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, layout);
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(layout);
                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddlay.setVisibility(View.VISIBLE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);

                }
            });


            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    AfterDeleteFiles.IsAdmobAds = false;
                    if (IscallOneTime) {
                        AfterDeleteFiles.IscallOneTime = false;
                        pandulam_add();
                    }

                    System.out.println("ADDTEST==admob error...");

                }
                @Override
                public void onAdClicked() {
                super.onAdClicked();
                    Launcheractivity.unifiedNativeAdAdoutScreen=null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }

            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            // Reached only when the request condition fails; a cached AdMob ad is re-rendered
            // without a network call.
            if (Launcheractivity.unifiedNativeAdAdoutScreen != null) {
                System.out.println("ADDTEST==admob load loaded...");
                LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, layout);
                admobadlayout.removeAllViews();
                admobadlayout.addView(layout);
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddlay.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);

            }

        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        Launcheractivity.nativeAd = null;
        callNativeAds();

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (Launcheractivity.nativeAd == null || Launcheractivity.nativeAd != ad) {
            return;
        }
        IsFacebook = false;
        Launcheractivity.nativeAd.unregisterView();
        inflateAd(Launcheractivity.nativeAd, this);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        System.out.println("ADDTEST==fb error...");
        Launcheractivity.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(AfterDeleteFiles.this);
        }
    }

    /**
     * A cached, already loaded Facebook ad is re-bound to this activity as listener and shown at
     * once; otherwise a new one is requested.
     */
    private void pandulam_add() {
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        if (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            System.out.println("ADDTEST==fb add loaded...");
            Launcheractivity.nativeAd.unregisterView();
            Launcheractivity.nativeAd.setAdListener(this);
            inflateAd(Launcheractivity.nativeAd, this);
        } else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }

    }

    private void fb_nativeddload() {
        // Skipped while an AdMob request is pending; otherwise the new NativeAd replaces the
        // shared cache before loading, so onAdLoaded can recognize it.
        if (!IsAdmobAds) {
            IsFacebook = true;
            Launcheractivity.nativeAd = new NativeAd(this, AdUtility.FacebookNativeAdUnderID);
            Launcheractivity.nativeAd.setAdListener(this);
            // The test device id comes from AdUtility.hashid.
            AdSettings.addTestDevice(AdUtility.hashid);
            Launcheractivity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Rebuilds the Facebook ad view from scratch, replacing any layout pandulam_add added, fills
     * advertiser name, body, call to action and sponsored label, and registers only the icon and
     * call-to-action button as clickable. Callers pass the cached Launcheractivity.nativeAd, so
     * unregistering the cache and rendering the argument touch the same ad.
     */
    public void inflateAd(NativeAd nativeAd, Context con) {

        try {

            Launcheractivity.nativeAd.unregisterView();

            nativeAdLayout.removeAllViews();
            adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);


            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));

            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            AdIconView nativeAdIcon = adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = adView.findViewById(R.id.title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            // The call-to-action button stays in the layout but is invisible when the ad has none.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);

            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);

        } catch (NullPointerException e) {
        }
    }
}
