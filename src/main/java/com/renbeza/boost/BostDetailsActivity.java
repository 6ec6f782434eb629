/*
 * Shows a RAM summary after a boost, with a native ad below it, and keeps a cooldown during which
 * the screen shows an "already optimized" state instead. onCreate binds the ad views and starts an
 * ad request. It then clears an expired cooldown stored through Saveboolean, fills the RAM panel
 * only when no cooldown is active, and starts or resumes a countdown that sets the stored time
 * back to 0 when it ends. Ads come from Facebook or AdMob according to AdUtility.Nativeadtype, and
 * a failure on one network falls back once to the other. Loaded ads are kept in static fields of
 * Launcheractivity, so they outlive this activity. The static flags IsFacebook and IsAdmobAds mark
 * a request in flight so the two loaders do not both start one.
 */
package com.renbeza.boost;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.format.Time;
import android.text.style.RelativeSizeSpan;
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
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BostDetailsActivity extends AppCompatActivity implements NativeAdListener {

    /**
     * Static reference to the running instance, used as the Context for loading animations and
     * strings; onDestroy clears it only while it still points at this instance.
     */
    public static BostDetailsActivity bostDetailsActivity;
    ImageView backbutton,LodingImage;
    TextView alreadyoptimazeTextview, FreeramText,UsedRamText,TotalRamText,numberoffilesdetetetext;
    RamInfo ramInfo = null;
    CountDownTimer Count;
    Time TimeNow;
    RelativeLayout RamdetailsLayout;
    Animation slide_r_to_l,slide_l_to_r,down_animaton;


    private LinearLayout adView;

    private NativeAdLayout nativeAdLayout;

    /**
     * True while a Facebook request is pending; it is cleared on load or error and checked by
     * LoadNativeAdsAdmob before it starts an AdMob request.
     */
    public static boolean IsFacebook = false;
    /**
     * True while an AdMob request is pending; while it is set, fb_nativeddload does nothing.
     */
    public  static boolean IsAdmobAds=false;
    RelativeLayout nativeaddlay;
    FrameLayout admobadlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bostdetailsactivity);
        // Must be assigned before get_all_ids, which loads its animations and the "already
        // optimized" string through this field.
        bostDetailsActivity = this;
        KillAllActivity.kill_activity(bostDetailsActivity);

        // Binds the ad views first, because callNativeAds and every ad callback change their
        // visibility.
        AddLAyoutId();


        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            callNativeAds();
        }


        actiobar();
        long storedBostTime = Saveboolean.getBostTime(getApplicationContext());
        // Clears an expired deadline before get_all_ids and bosttimer read it, so a visit after
        // the deadline counts as a fresh boost instead of showing the optimized state with a
        // negative countdown.
        if (storedBostTime != 0 && storedBostTime <= System.currentTimeMillis()) {
            Saveboolean.saveBostTime(getApplicationContext(), 0);
        }
        get_all_ids();

        // Only a fresh boost fills the cleaned amount and the RAM figures and shows the
        // full-screen ad; during a cooldown those views stay hidden.
        if (Saveboolean.getBostTime(getApplicationContext()) == 0) {
            set_details_And_click();
            Ram_details();
            MainActivity.full_add(BostDetailsActivity.this);
        }
        bosttimer();
        uperlayoutSize();
            }

    @Override
    protected void onDestroy() {
        Launcheractivity.releaseNativeAd();
        // Without this guard, an older instance destroyed after a newer one was created would null
        // out the newer one's reference.
        if (bostDetailsActivity == this) {
            bostDetailsActivity = null;
        }
        super.onDestroy();
    }

    private void actiobar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags
                    (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager
                    .LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor
                    (getResources().getColor(R.color.status));
        }
    }

    public void get_all_ids() {
        backbutton = findViewById(R.id.backbutton);
        alreadyoptimazeTextview = findViewById(R.id.mbclened);
        FreeramText = findViewById(R.id.freeram);
        UsedRamText = findViewById(R.id.usedram);
        TotalRamText = findViewById(R.id.totalram);
        RamdetailsLayout = findViewById(R.id.raminfodetails);
        numberoffilesdetetetext = findViewById(R.id.divicestroagetotal);
        numberoffilesdetetetext.setTypeface(FontUtility.getfont());
         slide_r_to_l = AnimationUtils.loadAnimation(bostDetailsActivity, R.anim.slide_right_to_left);
         slide_l_to_r = AnimationUtils.loadAnimation(bostDetailsActivity, R.anim.slide_left_to_rght);
        down_animaton = AnimationUtils.loadAnimation(bostDetailsActivity, R.anim.anim_down_native);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BostDetailsActivity.this.onBackPressed();
            }
        });
        // A stored time of 0 means no cooldown, so the RAM panel is shown; any other value hides
        // it and shows the optimized message.
        if (Saveboolean.getBostTime(getApplicationContext()) == 0) {
            RamdetailsLayout.setVisibility(View.VISIBLE);
            alreadyoptimazeTextview.setVisibility(View.GONE);
        } else {
            RamdetailsLayout.setVisibility(View.GONE);
            alreadyoptimazeTextview.setText(bostDetailsActivity.getResources().getString(R.string.phone_already_optimized));
            alreadyoptimazeTextview.setVisibility(View.VISIBLE);
            numberoffilesdetetetext.setText("Optimized");

        }
    }


    /**
     * Builds the "cleaned" text from the CLEANDRAM extra, which is expected as "<number> <unit>".
     * Only the unit is kept, and the number is replaced by randam(150, 350). For example, "512 MB"
     * becomes "237 MB " plus the clean string, with the first 3 characters enlarged 1.8 times.
     * With no extras the default "0 MB" takes the same path.
     */
    public void set_details_And_click() {
        String cdram = "0 MB";
        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                cdram = b.getString("CLEANDRAM");
            }
            // If extras exist but the key is missing, cdram is null and this call throws; the
            // outer catch swallows it and the text is left unchanged.
            if (cdram.equalsIgnoreCase("0")) {
                cdram = "0 MB";
            }
            try {
                // the shown amount is replaced by a random value
                String[] mySplit = cdram.split(" ");
                mySplit[0] = randam(150, 350) + "";
                // Length of the random number, so the size span covers only its digits.
                int i = mySplit[0].length();
                cdram = mySplit[0] + " " + mySplit[1] + " " + getResources().getString(R.string.clean);
                SpannableString mnew = new SpannableString(cdram);
                mnew.setSpan(new RelativeSizeSpan(1.8f), 0, i, 0);
                numberoffilesdetetetext.setText(mnew);
            } catch (ArrayIndexOutOfBoundsException e) {
                cdram = cdram + " " + getResources().getString(R.string.clean);
                numberoffilesdetetetext.setText(cdram);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Used RAM is derived as total minus available, so the three labels always satisfy used + free
     * = total before formatting.
     */
    public void Ram_details() {

        ramInfo = new RamInfo(bostDetailsActivity, false);
        long totalRam = ramInfo.totalRamMemorySize();
        long freeRam = ramInfo.freeRamMemorySize();
        String freeffram = ramInfo.format_long(freeRam);
        FreeramText.setText(freeffram);
        UsedRamText.setText(ramInfo.format_long(totalRam - freeRam));
        TotalRamText.setText(ramInfo.format_long(totalRam));

    }

    /**
     * Returns a value from min up to max - 1: masking with Integer.MAX_VALUE clears the sign bit
     * so the remainder is never negative. For (150, 350), the remainder lies in 0..199, giving
     * 150..349. max must exceed min, since equal bounds make the modulo divide by zero.
     */
    public static int randam(final int min, final int max) {
        final Random rand = new Random();
        final int result = min + (rand.nextInt() & Integer.MAX_VALUE) % (max - min);
        return result;
    }

    /**
     * Starts the cooldown. With no stored deadline it stores now plus 10 to 60 seconds; otherwise
     * it resumes the stored one. The Time round trip turns the deadline back into milliseconds,
     * and the gap to the current time becomes the countdown length.
     */
    private void bosttimer() {
        Time settime = new Time();
        if (Saveboolean.getBostTime(getApplicationContext()) == 0) {
            Saveboolean.saveBostTime(getApplicationContext(), System.currentTimeMillis() + randam(10000, 60000));
            settime.set(Saveboolean.getBostTime(getApplicationContext()));
        } else {
            settime.set(Saveboolean.getBostTime(getApplicationContext()));
        }
        settime.normalize(true);
        long milliSettime = settime.toMillis(true);

        TimeNow = new Time();
        TimeNow.setToNow();
        TimeNow.normalize(true);
        long normaltime = milliSettime - TimeNow.toMillis(true);

        // onTick does nothing; the timer exists only so onFinish runs when the deadline passes
        // while this screen is alive.
        Count = new CountDownTimer(normaltime, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (Count != null) {
                    Count.cancel();
                }
                // Clearing the stored deadline lets the next visit count as a fresh boost; if the
                // activity is gone first, onCreate clears the expired value instead.
                Saveboolean.saveBostTime(getApplicationContext(), 0);
            }
        }.start();
    }

    //wave size for layout

    private void uperlayoutSize() {

        ScanlayoutSize scanlayoutSize = new ScanlayoutSize();
        RelativeLayout scanmanlayout = findViewById(R.id.scanmanlayout);

        ImageView wavelayout = findViewById(R.id.wavelayout);

        scanlayoutSize.AfterDeleteFileLayoutSize(this, findViewById(R.id.bg), wavelayout, findViewById(R.id.wiperimage), findViewById(R.id.raminfodetailsmain));

        // Ad box width is the screen width minus recyleviewMarzine percent of it, e.g. a margin
        // value of 10 leaves about 90% of the width; the height is fixed at 300 dp.
        final int widthDistance = (int) (ScreenDimension.getWeight(this) - (ScreenDimension.getWeight(this) / 100) * scanlayoutSize.recyleviewMarzine);
        final int hightDistance = (int) Utility.convertDpToPixel(300, this);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthDistance, hightDistance);
        int margins = (int) Utility.convertDpToPixel(10, this);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the ad box under the RAM panel, horizontally centred, 10 dp below it.
        params.addRule(RelativeLayout.BELOW, R.id.raminfodetailsmain);

        params.setMargins(0, margins, 0, 0);
        nativeaddlay.setLayoutParams(params);

    }

    /**
     * Initial ad state: the container and the loading image are visible, and both network holders
     * stay hidden until one of them has an ad to show.
     */
    private void AddLAyoutId() {
        nativeaddlay=findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);

        admobadlayout=findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);

        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);

        LodingImage=findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
    }

    /**
     * Allows a single fallback per callNativeAds call: the first network's failure handler clears
     * it before trying the other network, so a failure there does not bounce back.
     */
    static boolean IscallOneTime = true;

    /**
     * Facebook is both the named choice and the default for any other Nativeadtype value; AdMob is
     * used only when it is selected explicitly.
     */
    private void callNativeAds() {

        if (Rate_Share_Moreapps.isNetworkAvaliable(BostDetailsActivity.this, false)) {
            IscallOneTime = true;
            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(BostDetailsActivity.this);
            } else {
                pandulam_add();
            }
        }
    }


    public void LoadNativeAdsAdmob(final Activity activity) {

        // Requests a new AdMob ad only when nothing is cached and no Facebook request is pending,
        // or when a Facebook ad has already loaded. If neither applies, the else branch shows a
        // cached AdMob ad or, when none exists, does nothing.
        if ((Launcheractivity.unifiedNativeAdAdoutScreen == null && IsFacebook == false && Launcheractivity.nativeAd == null) || (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded())) {

            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);

            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                    // Clears the in-flight flag and caches the ad in the shared static field
                    // before showing it in the AdMob holder.
                    IsAdmobAds = false;
                    Launcheractivity.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                    LinearLayout addView =
                            (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, addView);

                    admobadlayout.removeAllViews();
                    admobadlayout.addView(addView);


                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddlay.setVisibility(View.VISIBLE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);
                }
            });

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
                    IsAdmobAds = false;
                    // On failure the cache is cleared, and Facebook is tried once if this sequence
                    // has not fallen back yet.
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        pandulam_add();
                    }
                    System.out.println("ADDTEST==admob error...");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A clicked AdMob ad is dropped and a new request starts at once, with the
                    // loading image shown in the meantime.
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else if (Launcheractivity.unifiedNativeAdAdoutScreen != null) {

            // admob loaded=== so show admob...
            System.out.println("ADDTEST==admob load loaded...");
            // Reuses the cached AdMob ad without a new request.
            LinearLayout addView =
                    (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
            AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, addView);

            admobadlayout.removeAllViews();
            admobadlayout.addView(addView);


            nativeAdLayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);

        }

    }

    @Override
    public void onAdClicked(Ad ad) {

        // A clicked Facebook ad is dropped from the shared cache, so callNativeAds loads a
        // replacement instead of reusing it.
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        Launcheractivity.nativeAd = null;
        callNativeAds();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Race condition, load() called again before last ad was displayed
        if (Launcheractivity.nativeAd == null || Launcheractivity.nativeAd != ad) {
            return;
        }

        // Clears the pending flag so that a later LoadNativeAdsAdmob call is not blocked by this
        // request.
        IsFacebook = false;


        // Unregister last ad
        Launcheractivity.nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        inflateAd(Launcheractivity.nativeAd, BostDetailsActivity.this);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        System.out.println("ADDTEST==fb error...");
        // The failed ad is dropped and, once per sequence, AdMob is tried instead.
        Launcheractivity.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(BostDetailsActivity.this);
        }

    }


    /**
     * Puts an empty Facebook layout in the container, then either shows the cached ad at once or
     * requests a new one. Taking over the listener lets this activity receive clicks on a cached
     * ad created elsewhere.
     */
    private void pandulam_add() {

        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);


        if (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            System.out.println("ADDTEST==fb add loaded...");
            Launcheractivity.nativeAd.unregisterView();
            Launcheractivity.nativeAd.setAdListener(this);
            inflateAd(Launcheractivity.nativeAd, BostDetailsActivity.this);
        } else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }
    }


    /**
     * Skipped while an AdMob request is pending. The new NativeAd replaces the shared cached one,
     * which lets onAdLoaded tell a current response from an old one.
     */
    private void fb_nativeddload() {
        if (IsAdmobAds == false) {

            IsFacebook = true;
            Launcheractivity.nativeAd = new NativeAd(this, AdUtility.FacebookNativeAdUnderID);

            Launcheractivity.nativeAd.setAdListener(this);

            AdSettings.addTestDevice(AdUtility.hashid);
            // Request an ad
            Launcheractivity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }


    /**
     * Rebuilds the Facebook ad view from the ad's metadata, registers the icon and the
     * call-to-action button for clicks, and then switches the container from the loading image to
     * this holder.
     */
    public void inflateAd(NativeAd nativeAd, Context context) {

        // A NullPointerException from a missing view or cleared ad is swallowed, which leaves the
        // loading image in place.
        try {

            Launcheractivity.nativeAd.unregisterView();

            // Inflate the Ad view and add it into the ad container.
            adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);

            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);
            // Add the AdChoices icon
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // AdOptionsView is the Facebook AdChoices control; it is placed first in its
            // container.
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon = adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);

            // Register the icon and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);


            // Showing the Facebook holder hides the AdMob one, so only one network's ad is visible
            // at a time.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);

        } catch (NullPointerException e) {

        }
    }


}
