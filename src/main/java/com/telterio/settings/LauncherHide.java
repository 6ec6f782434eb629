/*
 * Lets the user hide or restore the app's launcher entry and shows the other ways to open the app
 * once it is hidden: the dialer code, system Settings, the gallery and a browser address. The
 * switch disables or enables the Launcheractivity component and saves the result through
 * Saveboolean, and the saved flag, not the switch position, decides which way each toggle goes.
 * The screen also fills a placeholder with one native ad, from Facebook or AdMob as
 * AdUtility.Nativeadtype chooses. A failed load falls back once to the other network. Loaded ads
 * are kept in static fields of Launcheractivity so a later screen can reuse them. The placeholder
 * views must be looked up before any ad request starts, because every ad callback changes their
 * visibility.
 */
package com.telterio.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.allarrylist.ScreenDimension;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Icon_Hide_PermationDilog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.navation.PermationChake;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for the Facebook native ad, so onAdLoaded, onError and
 * onAdClicked below are the Facebook side of the ad flow.
 */
public class LauncherHide extends AppCompatActivity implements NativeAdListener {

    /**
     * Each of these rows opens a different way back into the app: system Settings, a gallery
     * viewer and a browser address.
     */
    public MaterialRippleLayout managespacebutton,startfromgallery,startfrombrowser;
    public MaterialRippleLayout trybutton;
    /**
     * Starts in the saved hide state, so its position matches whether the launcher entry is
     * currently disabled.
     */
    SwitchCompat onff;
    int width, height;
    TextView textintro;
    /**
     * Static, and set back to true by every callNativeAds call. The first failure from either
     * network clears it and tries the other network, so a second failure stops there instead of
     * bouncing between networks.
     */
    static boolean IscallOneTime=true;
    /**
     * Set to true just before the dialer is opened from this screen, recording that the dial-code
     * route was tried.
     */
    public static boolean trylauncherhide = false;
    /**
     * The current instance, assigned first in onCreate. It serves as the Context for the
     * permission dialog, the rationale check and the title lookup in actiobar.
     */
    public static LauncherHide launcherHide;
    ImageView LodingImage;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    /**
     * True while a Facebook load is in flight. LoadNativeAdsAdmob starts no request while it is
     * set, and onAdLoaded or onError clears it.
     */
    public static boolean IsFacebook=false;
    /**
     * True while an AdMob request is in flight. fb_nativeddload starts no Facebook load while it
     * is set, and both AdMob callbacks clear it.
     */
    public static boolean IsAdmobAds=false;
    /**
     * The outer ad area. admobadlayout and nativeAdLayout inside it each hold one network's view,
     * and at most one of them is made visible at a time.
     */
    RelativeLayout nativeaddlay;
    FrameLayout admobadlayout;
    ImageView mngspace;

    public void onCreate(Bundle savedInstanceState) {
        launcherHide = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcherhide);
        actiobar();
        Display display = getWindowManager().getDefaultDisplay();

        mngspace= (ImageView) findViewById(R.id.mngspimage);
        textintro = (TextView) findViewById(R.id.mngsbutton);
        LinearLayout phonecard = (LinearLayout) findViewById(R.id.phonecard);
        // The dial-code card is only useful with telephony hardware, so it is removed from the
        // layout on devices without it.
        if (!chake_phone_functionlaty())
            phonecard.setVisibility(View.GONE);

        mngspace.setImageResource(R.drawable.managespace);
        textintro.setText(getResources().getString(R.string.Launch_by_Manage_Space_summry_Afive));
        KillAllActivity.kill_activity(launcherHide);

        width = display.getWidth();
        height = display.getHeight();

        onff = (SwitchCompat) findViewById(R.id.onoffbutto);
        // On screens 900 pixels high or less, the switch is shrunk to 45 by 25 pixels.
        if (MainActivity.height <= 900) {
            onff.setSwitchMinWidth(45);
            onff.setWidth(45);
            onff.setHeight(25);
        }

        // The state is set before the listener is attached, so this first setChecked cannot run
        // the hide or unhide logic.
        if (!Saveboolean.get_iconhideboolan(getApplicationContext())) {
            onff.setChecked(false);
        } else {
            onff.setChecked(true);
        }

        onff.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The branch depends only on the saved flag. If the icon is not saved as hidden,
                // any toggle hides it; otherwise any toggle restores it.
                if (!Saveboolean.get_iconhideboolan(getApplicationContext())) {
                    // On a phone the dial code is the way back in, and it needs the call
                    // permissions: without them the switch goes back and the permission dialog asks.
                    if (chake_phone_functionlaty() && !new PermationChake().isCellPhone(getApplicationContext())) {
                        // setChecked(false) below fires this listener again with isChecked false.
                        // The saved flag is still false, so that second call reaches this block,
                        // skips the reset and returns without hiding.
                        if (isChecked) {
                            compoundButton.setChecked(false);
                            Permation__dialog();
                        }
                        return;
                    }
                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.Icon_Hide), Toast.LENGTH_LONG);
                    toast.show();
                    // Disabling Launcheractivity removes the app's launcher entry. DONT_KILL_APP
                    // keeps the running process, and this screen, alive.
                    getApplicationContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getApplicationContext(), Launcheractivity.class),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    // The flag is saved only after the component change, so the next toggle takes
                    // the opposite branch.
                    Saveboolean.saveiconhidebollan(getApplicationContext(), true);
                } else if (Saveboolean.get_iconhideboolan(getApplicationContext())) {
                    Toast toast1 = Toast.makeText(getApplicationContext(), getResources().getString(R.string.unhide_icon), Toast.LENGTH_LONG);
                    toast1.show();
                    getApplicationContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getApplicationContext(), Launcheractivity.class),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    Saveboolean.saveiconhidebollan(getApplicationContext(), false);
                }
            }
        });

        trybutton = (MaterialRippleLayout) findViewById(R.id.btn_yes);
        trybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Devices without telephony get an explanatory dialog instead of the dialer.
                if(chake_phone_functionlaty()) {
                    trylauncherhide = true;
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // The dial string is "#*" followed by the stored password, for example
                    // "tel:%23*1234" (# encoded) for password 1234. ACTION_DIAL only opens the dialer with this
                    // filled in and does not place a call.
                    String uri = "#*" + SavePasswordand_emailid.getPassword(getApplicationContext());
                    callIntent.setData(Uri.fromParts("tel", uri, null));
                    startActivity(callIntent);
                }else{
                    alertdilog_nocaling();
                }

            }
        });

        managespacebutton = (MaterialRippleLayout) findViewById(R.id.managespacebutton);
        managespacebutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the system Settings screen. FLAG_ACTIVITY_NEW_TASK starts it in its own
                // task.
                Intent mservice = new Intent(Settings.ACTION_SETTINGS);
                mservice.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mservice);

            }
        });

        startfromgallery = (MaterialRippleLayout) findViewById(R.id.sfgbutton);
        startfromgallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("image/*");
                startActivity(intent);

            }
        });

        startfrombrowser= (MaterialRippleLayout) findViewById(R.id.sfbbutton);
        startfrombrowser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The browser address comes from a string resource. The copy icon below puts the
                // same text on the clipboard.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.start_from_browser_keywords)));
                startActivity(browserIntent);

            }
        });

        ImageView urlcopy =(ImageView)findViewById(R.id.copyurl);
        urlcopy.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint({ "NewApi" })
            public void onClick(View v) {
                // Before API 11 only the text-only android.text.ClipboardManager exists; later
                // versions use ClipData with a "Copy Url" label.
                if (Build.VERSION.SDK_INT<11) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(getResources().getString(R.string.start_from_browser_keywords));
                } else {
                    android.content.ClipboardManager clipboard =(android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copy Url", getResources().getString(R.string.start_from_browser_keywords));
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(getApplicationContext(),"Url Copy", Toast.LENGTH_SHORT).show();

            }
        });

        RelativeLayout scrollingview=(RelativeLayout) findViewById(R.id.scrollingview);
        // Narrows the scrolling area by a percentage of the screen width, then centres it below
        // the toolbar. For example, a width of 1000 with a margin value of 5 gives 1000 - 10*5 =
        // 950.
        double adjustsize=ScreenDimension.getWeight(LauncherHide.this)-ScreenDimension.getWeight(LauncherHide.this)/100*ScanlayoutSize.recyleviewMarzine;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams((int)adjustsize,RelativeLayout.LayoutParams.MATCH_PARENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.BELOW,R.id.toolbar1);
        scrollingview.setLayoutParams(rlp);

        // AddLAyoutId must run before callNativeAds, because the ad callbacks use the views it
        // looks up. Ads are requested only when a network is available.
        AddLAyoutId();
        if( Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(),false)) {
            callNativeAds();
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home closes the screen like the back key. Every item reports itself as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
    /**
     * Decides whether the phone card is shown, whether the switch needs the call permission first,
     * and whether the try button opens the dialer.
     */
    private boolean chake_phone_functionlaty(){
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        //Check whether device has the telephony hardware or not
        if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            //Device doesn't have the telephony hardware
            return false;
        }else{
            return true;
        }

    }

    /**
     * Used instead of the dialer on devices without telephony. OK only closes the dialog.
     */
    private void  alertdilog_nocaling(){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(LauncherHide.this);
        builder1.setMessage("Calling functionality is not supported on this device, We recommend you to use Manage Space button to hide icon on your device, you can find it just below the Dailer.");
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    @SuppressWarnings({ "deprecation", "unused" })
    private void actiobar(){

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar();

        View view = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        final TextView title=(TextView)view.findViewById(R.id.screen_title);
        ImageView appicon=(ImageView)view.findViewById(R.id.imageView2);
        appicon.setImageResource(R.drawable.iconhidev);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so the result is
        // exactly 12 characters long.
        if(Launcheractivity.getallstring(launcherHide, R.string.Icon_Hide).length()>12) {
            title.setText(Launcheractivity.getallstring(launcherHide, R.string.Icon_Hide).substring(0,9)+"...");
        }else{
            title.setText(Launcheractivity.getallstring(launcherHide, R.string.Icon_Hide));
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(view);
        // Status bar colouring needs API 21, so older versions keep the theme default.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.status));

        }

        ImageView	backbutton=(ImageView)view.findViewById(R.id.backbutton);
        backbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    /**
     * Shows the icon-hide permission dialog. It is opened from the switch and from a denied
     * permission result.
     */
    private void Permation__dialog() {
        /*
         * Make Custom Dialog
         * */
        final Icon_Hide_PermationDilog dialog = new Icon_Hide_PermationDilog(launcherHide);
        // requestFeature has to be called before show(), since window features must be set before
        // content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Touching outside does not dismiss the dialog, so the user has to respond to it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 12 is handled. An empty result array, which means the request was
            // cancelled, is treated as a denial.
            case 12: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // The rationale check returns false after a denial when the system will no
                    // longer prompt. In that case the preference is stored and the custom dialog
                    // is shown again.
                    if (!ActivityCompat
                            .shouldShowRequestPermissionRationale(
                                    launcherHide,
                                    Manifest.permission.CALL_PHONE)) {
                        Saveboolean.savebooleandata(launcherHide,
                                "DONT_ASK_AGAIN_ICON_HIDE_PERMATION", true);
                        Permation__dialog();
                    }

                }
                return;
            }
        }
    }

    /**
     * Sets the loading state: the outer area and loading image are visible, and both network
     * containers are hidden until an ad arrives.
     */
    private void AddLAyoutId() {
        nativeaddlay=(RelativeLayout)findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);
        admobadlayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = (NativeAdLayout)findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage =(ImageView)findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
    }
    /**
     * Resets the one-time fallback and picks the network. Facebook is used when the type says so,
     * AdMob when it names AdMob, and Facebook for any other value.
     */
    private void callNativeAds(){

        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false) ){
            IscallOneTime=true;
            if(AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)){
                pandulam_add();
            }else{
                if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(this);
                }else{
                    pandulam_add();
                }
            }

        }

    }

    /**
     * && binds tighter than ||. A new request starts when no AdMob ad is cached, no Facebook load
     * is running and no Facebook ad is stored, or when the stored Facebook ad is already loaded.
     */
    public void LoadNativeAdsAdmob(final Activity activity) {
        if(Launcheractivity.unifiedNativeAdAdoutScreen==null && !IsFacebook && Launcheractivity.nativeAd==null || ( Launcheractivity.nativeAd!=null && Launcheractivity.nativeAd.isAdLoaded())){
            IsAdmobAds=true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);
            // The loaded ad is cached in the static field before it is shown, so the else branch
            // below can reuse it on a later visit without a new request.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAdAdoutScreen){
                    IsAdmobAds=false;
                    Launcheractivity.unifiedNativeAdAdoutScreen=unifiedNativeAdAdoutScreen;
                    LinearLayout adLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen,adLayout);
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(adLayout);
                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddlay.setVisibility(View.VISIBLE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);
                }
            });
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)   .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions) .build();
            builder.withNativeAdOptions(adOptions); builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Launcheractivity.unifiedNativeAdAdoutScreen=null;
                    IsAdmobAds=false;
                    if(IscallOneTime){
                        IscallOneTime=false;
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
            }).build() .loadAd(new AdRequest.Builder().build());

        }else{
            // Reuses the cached AdMob ad when no new request was made. If nothing is cached, the
            // loading image stays up.
            if(Launcheractivity.unifiedNativeAdAdoutScreen!=null)  {
                System.out.println("ADDTEST==admob load loaded...");
                LinearLayout adLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen,adLayout);
                admobadlayout.removeAllViews();
                admobadlayout.addView(adLayout);
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddlay.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only when the ad that loaded is the one stored in Launcheractivity.nativeAd, so a
     * replaced or cleared ad is ignored.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (null != Launcheractivity.nativeAd && Launcheractivity.nativeAd == ad){
            IsFacebook=false;
            Launcheractivity.nativeAd.unregisterView();
            inflateAd(Launcheractivity.nativeAd, LauncherHide.this);
        }


    }

    @Override
    public void onError(Ad ad, AdError adError) {
        System.out.println("ADDTEST==fb error...");
        Launcheractivity.nativeAd=null;
        IsFacebook=false;
        if(IscallOneTime){
            IscallOneTime=false;
            LoadNativeAdsAdmob(this);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        Launcheractivity.nativeAd = null;
        callNativeAds();
    }

    /**
     * Adds an empty ad layout first; inflateAd later clears the container and adds a filled one. A
     * loaded, stored ad has its listener pointed back at this activity before it is shown again.
     */
    private void pandulam_add(){

        adView = (LinearLayout) LayoutInflater.from(LauncherHide.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        if(Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            System.out.println("ADDTEST==fb add loaded...");
            Launcheractivity.nativeAd.unregisterView();
            Launcheractivity.nativeAd.setAdListener(this);

            inflateAd(Launcheractivity.nativeAd, LauncherHide.this);
        }else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }

    }

    /**
     * Runs only when no AdMob request is in flight. IsFacebook then blocks AdMob requests until
     * this load reports back.
     */
    private void fb_nativeddload(){
        if (!IsAdmobAds) {
            IsFacebook=true;
            Launcheractivity.nativeAd = new NativeAd(this, AdUtility.FacebookNativeAdUnderID);
            Launcheractivity.nativeAd.setAdListener(this);
            //for testing on real device
            AdSettings.addTestDevice(AdUtility.hashid);
            // MediaCacheFlag.ALL asks the SDK to cache the ad's media as part of the load.
            Launcheractivity.nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
        }
    }

    /**
     * Builds the Facebook ad view from the ad's fields and swaps it in for the loading image. A
     * NullPointerException anywhere in the build leaves the containers as they were, with the
     * loading image still showing.
     */
    public void inflateAd(NativeAd nativeAd, Context ctx) {
        try {

            // Both callers pass the stored ad, so this detaches views from an earlier registration
            // before new ones are registered.
            Launcheractivity.nativeAd.unregisterView();

            // Create native UI using the ad metadata.
            adView = (LinearLayout) LayoutInflater.from(LauncherHide.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = (LinearLayout)  adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView,0);

            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon = (AdIconView)  adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = (TextView)  adView.findViewById(R.id.title);
            MediaView nativeAdMedia = (MediaView)  adView.findViewById(R.id.native_ad_media);
            TextView nativeAdBody = (TextView)  adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = (TextView)  adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = (Button)  adView.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text
            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            // INVISIBLE rather than GONE keeps the button's space when the ad has no call to
            // action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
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



    /**
     * Required by NativeAdListener; impressions need no handling here.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Required by NativeAdListener; the ad is shown from onAdLoaded, not after its media
     * downloads.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
