/*
 * Shows the password setting for one folder chosen from a list passed in the starting intent, and
 * fills a native ad slot below it. onCreate reads the folder row, sets a toolbar titled with the
 * folder label, sizes the content area to the screen and sets the switch from the stored password
 * state. Tapping the ripple row either opens the password dialog or deletes the stored password.
 * Ads come from a Facebook native ad or an AdMob unified native ad, each cached in static fields
 * of Launcheractivity so a loaded ad can be shown again. Static flags track which network is
 * loading, and a failure on one network falls back once to the other.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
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
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.ScreenDimension;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.FolderPassword;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the Facebook native ad listener, so the Facebook callbacks below run on this activity
 * and update its ad views.
 */
public class FolderPasswordSetting extends AppCompatActivity implements NativeAdListener {
    /**
     * Static, so it is shared across instances; callNativeAds sets it true before each request,
     * and the first error handler that falls back clears it, which allows one switch to the other
     * network per request.
     */
    static boolean IscallOneTime = true;
    /**
     * Set at the start of onCreate and passed to the password dialog as its owning activity; it
     * refers to the latest instance created.
     */
    public static FolderPasswordSetting folderPasswordSetting;
    /**
     * Key taken from column 1 of the chosen folder row, used for every password lookup and delete.
     */
    String name_no_name;
    FolderPasswordDatabase folderPasswordDatabase;
    ArrayList<String[]> folderlist;
    SwitchCompat switchCompat;
    /**
     * Index of the chosen folder row within folderlist, read from the intent.
     */
    int possition;
    private LinearLayout adView;



    /**
     * Set while a Facebook load is in flight and cleared on load or error; LoadNativeAdsAdmob will
     * not start a fresh AdMob request on its first condition while it is true.
     */
    public static boolean IsFacebook = false;
    /**
     * Set while an AdMob request is in flight; fb_nativeddload does nothing while it is true.
     */
    public static boolean IsAdmobAds = false;
    ImageView LodingImage;
    private NativeAdLayout nativeAdLayout;
    RelativeLayout nativeaddlay;
    FrameLayout admobadlayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        folderPasswordSetting = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingfolder);
        KillAllActivity.kill_activity(folderPasswordSetting);
        folderPasswordDatabase = new FolderPasswordDatabase(getApplicationContext());
        // The intent must carry the folder rows under FOLDERLIST and a valid row index under
        // FOLDER_POSSITION, because both are dereferenced right below and again in actiobar.
        folderlist = (ArrayList<String[]>) getIntent().getSerializableExtra("FOLDERLIST");
        possition = getIntent().getIntExtra("FOLDER_POSSITION", -1);

        name_no_name = folderlist.get(possition)[1];
        MaterialRippleLayout rippleView2 = (MaterialRippleLayout) findViewById(R.id.ripple);
        switchCompat = (SwitchCompat) findViewById(R.id.onoffbutto);
        rippleView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A stored value equal to "null", in any case, means the folder has no password,
                // so the dialog opens to set one; otherwise the stored password is deleted. The
                // switch is turned off in both branches, and only setchakebutton turns it back on
                // from the stored state.
                if (folderPasswordDatabase.ispassword(name_no_name).equalsIgnoreCase("null")) {
                    switchCompat.setChecked(false);
                    AlbumSettings();
                } else {
                    switchCompat.setChecked(false);
                    folderPasswordDatabase.Delete_folder(name_no_name);
                }
            }
        });
        // actiobar reads folderlist, so the intent extras must be loaded first; setchakebutton
        // needs switchCompat to be found already.
        actiobar();
        setchakebutton();
        RelativeLayout recyclerview_layout = (RelativeLayout) findViewById(R.id.scrollinglayout);
        // Content width is the screen width less recyleviewMarzine percent of it: with a width of
        // 1000 and a margin of 10 this is 1000 - 10 * 10 = 900, centered under the toolbar.
        int limitnumber = (int) (ScreenDimension.getWeight(FolderPasswordSetting.this) - (ScreenDimension.getWeight(FolderPasswordSetting.this) / 100) * (ScanlayoutSize.recyleviewMarzine));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(limitnumber, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar1);
        recyclerview_layout.setLayoutParams(layoutParams);

        // Ad views must be looked up before any ad request, because the ad callbacks write to
        // these fields.
        AddLAyoutId();
        if(Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(),false)) {
            callNativeAds();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, but only the home item acts.
        return true;
    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(FolderPasswordSetting.this);
        View mhome = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView t1 = mhome.findViewById(R.id.screen_title);
        ImageView backpress = mhome.findViewById(R.id.imageView2);
        backpress.setImageResource(R.drawable.settingnv);
        String text = folderlist.get(possition)[0];
        // Long labels are cut to 12 characters: a label longer than 12 keeps its first 9 plus
        // "...", so "Vacation Photos" becomes "Vacation ..."; labels of 12 or fewer show in full.
        if (text.length() > 12) {
            text = text.substring(0, 9) + "...";
        }
        t1.setText(text);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mhome);
        // The status bar colour can only be set from API 21; the translucent flag is cleared and
        // system bar backgrounds are enabled so the colour shows.
        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        ImageView back = (ImageView) mhome.findViewById(R.id.backbutton);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FolderPasswordSetting.this.onBackPressed();
            }
        });
    }

    /**
     * Opens the password dialog for the current row, ignoring outside taps; the no-title feature
     * is requested before show because window features must be set before the dialog's content is
     * created.
     */
    private void AlbumSettings() {
        FolderPassword ds = new FolderPassword(folderPasswordSetting, folderlist, true, possition);
        ds.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ds.show();
        ds.setCanceledOnTouchOutside(false);
        ds.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Syncs the switch with the database: it is checked only when a stored password exists for the
     * folder key. Public, so it can be run again after the password changes.
     */
    public void setchakebutton() {
        if (!folderPasswordDatabase.ispassword(name_no_name).equalsIgnoreCase("null")) {
            switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(false);
        }
    }

    /**
     * Starting ad state: the outer slot and the loading image show, and both network holders stay
     * hidden until an ad binds.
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
     * Resets the fallback flag and picks the network from AdUtility.Nativeadtype: AdMob only for
     * the AdMob type, Facebook for the Facebook type and for any other value.
     */
    private void callNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
            IscallOneTime = true;
            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(FolderPasswordSetting.this);
            } else {
                pandulam_add();
            }
        }
    }


    public void LoadNativeAdsAdmob(final Activity activity) {
        // A new AdMob request starts when no AdMob ad is cached, no Facebook load is running and
        // no Facebook ad exists, or when a Facebook ad exists and is already loaded. Otherwise a
        // cached AdMob ad is shown as it is; with none cached, the loading image stays.
        if ((Launcheractivity.unifiedNativeAdAdoutScreen == null && !IsFacebook && Launcheractivity.nativeAd == null) || (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded())) {
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");

            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    IsAdmobAds = false;
                    // The loaded ad is cached in the shared static field, so the else branch can
                    // show it again later without a new request.
                    Launcheractivity.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                    LinearLayout adView = (LinearLayout) activity.getLayoutInflater()
                            .inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, adView);
                    // Old content is removed so only one ad view sits in the holder.
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(adView);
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
                    // On failure the cache is cleared and, if this request still has its one
                    // fallback, the Facebook path is tried instead.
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
                    // A clicked ad is dropped from the cache and a fresh one is requested, with
                    // the loading image shown meanwhile.
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            if (Launcheractivity.unifiedNativeAdAdoutScreen != null) {
                System.out.println("ADDTEST==admob load loaded...");
                LinearLayout adView = (LinearLayout) activity.getLayoutInflater()
                        .inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, adView);
                admobadlayout.removeAllViews();
                admobadlayout.addView(adView);
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddlay.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        // As with an AdMob click, the shared Facebook ad is cleared so callNativeAds cannot reuse
        // it, and a new ad is requested.
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        Launcheractivity.nativeAd = null;
        callNativeAds();

    }


    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad held in the shared field is shown, so a callback for an ad that has since
        // been replaced is ignored.
        if (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd == ad) {
            IsFacebook = false;
            Launcheractivity.nativeAd.unregisterView();
            inflateAd(Launcheractivity.nativeAd, FolderPasswordSetting.this);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        System.out.println("ADDTEST==fb error...");
        // A Facebook failure falls back once to AdMob; IsFacebook is cleared first so the first
        // condition in LoadNativeAdsAdmob can pass.
        Launcheractivity.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(FolderPasswordSetting.this);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    private void pandulam_add() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // A blank layout is added at once; inflateAd later clears the container and adds its own
        // filled copy.
        adView = (LinearLayout) inflater.inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        if (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            System.out.println("ADDTEST==fb add loaded...");
            Launcheractivity.nativeAd.unregisterView();
            // A cached ad may still report to an earlier listener, so this activity takes over its
            // callbacks before it is shown.
            Launcheractivity.nativeAd.setAdListener(this);
            inflateAd(Launcheractivity.nativeAd, this);
        } else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }
    }

    private void fb_nativeddload() {
        // Skipped while an AdMob request is in flight, so this path does not load both networks at
        // the same time.
        if (!IsAdmobAds) {
            IsFacebook = true;
            Launcheractivity.nativeAd = new NativeAd(FolderPasswordSetting.this, AdUtility.FacebookNativeAdUnderID);
            Launcheractivity.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(AdUtility.hashid);
            // Loads with all media cached; onAdLoaded or onError follows.
            Launcheractivity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Binds a Facebook native ad into a freshly inflated layout and shows it. The shared ad is
     * unregistered first so it can be registered against the new views; the Context parameter is
     * not used, and this activity serves as the context.
     */
    public void inflateAd(NativeAd nativeAd, Context activity) {
        try {
            Launcheractivity.nativeAd.unregisterView();
            LayoutInflater inflater = LayoutInflater.from(this);
            adView = (LinearLayout) inflater.inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            // The ad choices icon is placed first in its container.
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = (TextView) adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            // The call-to-action button keeps its space in the layout but is invisible when the ad
            // has no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            // Only the icon and the call-to-action button take clicks; the media view is passed
            // separately.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            // These visibility changes run only when binding gets this far; a NullPointerException
            // earlier is caught and skips them, so the loading image stays visible.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        } catch (NullPointerException e1) {

        }
    }

}
