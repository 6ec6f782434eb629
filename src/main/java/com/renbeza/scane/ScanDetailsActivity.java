/*
 * Shows the result of a privacy scan as a column of cards, one per issue: an access check,
 * uninstall protection, images and videos waiting to be hidden, a break-in alert, and installed
 * apps recommended for locking. Each card pairs an issue view with a success view. When an issue
 * is resolved, a vertical flip animation swaps the issue view for the success view. The resolution
 * is seen on a tap, in onActivityResult, or in onResume through static flags on ScaneActivity. A
 * header is recomputed on every resume from stored flags and a stored scan count. Below the cards
 * a native ad is loaded from AdMob or Facebook, cached in static fields of Launcheractivity, with
 * one fallback to the other network when a load fails.
 */
package com.renbeza.scane;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.balysv.materialripple.MaterialRippleLayout;
import com.benhirashima.deviceadminbugdemo.AdminReceiver;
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
import com.telterio.allarrylist.Utility;
import com.telterio.applock.ApplockUtility;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.Installapplication;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.applock.SettingsLollipop;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.dilog.PreventUninstallerDialog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.showhideimage.MenuScreen;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the scan result screen and is also the Facebook native ad listener, so Facebook ad
 * callbacks arrive here and update this activity's ad views.
 */
public class ScanDetailsActivity extends AppCompatActivity implements NativeAdListener {

    /**
     * Outer card containers; each is set to GONE when its issue does not apply, which hides the
     * whole card and not only the issue view inside it.
     */
    RelativeLayout assibilityCardLayout, uninstallerCardLayout, recommendedAppsCardLayout,
            imageHideCardLayout, videoHideCardLayout, breakInAlertCardLayout;
    RelativeLayout hide_image_succefly_layout, hide_video_succefly_layout;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance; click
     * listeners and set_uninstalling_pro use it as their context, so they need an instance that
     * has run onCreate.
     */
    public static ScanDetailsActivity scanDetailsActivity;
    /**
     * Issue views of the six cards; each is the view a flip animation starts from, and each is set
     * to GONE when its flip ends.
     */
    View Assibility_view, uninstaller_view, imagehide_view, videohide_view, recommenapps_view, BreakIn_view;
    /**
     * Success views are bound in the card methods and referenced later by onActivityResult and
     * onResume, which is why they are fields rather than locals.
     */
    View enableViewsuccefly;
    RelativeLayout enable_assb_succefly_layout;
    RelativeLayout enable_privantUn_succefly_layout;
    View uninstaler_enable_Viewsuccefly;
    /**
     * Request code given to startActivityForResult for the system device-admin screen and matched
     * again in onActivityResult.
     */
    private static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    DevicePolicyManager devicePolicyManager;
    ComponentName adminReceiver;
    TextView description_image, description_video;
    TextView title_image, title_video;
    TextView title_image_center, title_video_center;
    View image_hide_Viewsuccefly, video_hide_Viewsuccefly;
    View recommapps_Viewsuccefly, BrekaIn_Viewsuccefly;
    RelativeLayout Recommapps_succefly_layout, BreakIn_succefly_layout;
    /**
     * Counts from the intent extras; a value of 0 hides the image or video card and counts toward
     * the safe state.
     */
    int imasize, videosize;
    public static final int ACTIVITY_RESULT_ASSIBILITY = 101;
    ImageView backbutton;
    RelativeLayout scrollView;
    FrameLayout admobadlayout;
    RelativeLayout nativeaddlay;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    ImageView LodingImage;
    /**
     * Static, so it is shared across instances; callNativeAds sets it true, and the first failure
     * on either network clears it and tries the other network once, so a second failure ends the
     * chain instead of alternating between networks.
     */
    static boolean IscallOneTime = true;
    /**
     * Mark a load in flight: IsAdmobAds stops fb_nativeddload from starting a Facebook request,
     * and IsFacebook blocks a fresh AdMob request while a Facebook load is pending.
     */
    public static boolean IsAdmobAds = false, IsFacebook = false;
    /**
     * True when at least one recommended app is installed and not locked; computed in
     * Recommended_apps and read by both safe checks, so that method must run before them.
     */
    boolean isrecomend = false;
    /**
     * Set only by safe_icon_hide_unhide; when true the ad area is hidden at the end of onCreate,
     * and each ad callback that shows an ad keeps it hidden.
     */
    boolean ISsafe =false;
    /**
     * Order matters here: the counts must be read before the card methods use them, and
     * Recommended_apps must run before safe_icon_hide_unhide. AddLAyoutId must bind the ad views
     * before callNativeAds and the ISsafe check touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_details_activity);

        scanDetailsActivity = this;

        KillAllActivity.kill_activity(this);

        // getExtras returns null for an intent with no extras, which would throw on the next line;
        // a missing key yields 0, which hides the matching card.
        Bundle bundle = getIntent().getExtras();
        imasize = bundle.getInt("IMAGEPATHSIZE");
        videosize = bundle.getInt("VIDEOPATHSIZE");

        assibility_enable_disable();
        uninstaller_enable_disable();
        Image_hide(imasize);
        Video_hide(videosize);
        Break_in_alert_enable();
        Recommended_apps();

        safe_icon_hide_unhide();


        backbutton = (ImageView) findViewById(R.id.backbutton);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        scrollView = (RelativeLayout) findViewById(R.id.scrollinglayout);
        ScanlayoutSize.ScanDetailActivityMarzine(ScanDetailsActivity.this, scrollView);

        // Puts the ad area into its loading state: the container and loading image are visible and
        // both ad slots are hidden until an ad arrives.
        AddLAyoutId();
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false))
            callNativeAds();

        // On a fully safe screen the ad area and its loading image are removed from view.
        if (ISsafe) {
            nativeaddlay.setVisibility(View.GONE);
            LodingImage.setVisibility(View.GONE);
        }

    }

    /**
     * Called from top_layout_colorchange on every resume, in each header state it chooses.
     */
    private void actiobar() {
        // Colour the status bar with the primary colour
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // The status bar colour set below only takes effect when the bar is not translucent
            // and the window draws the system bar background, hence the two flag changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary));
        }
    }

    /**
     * Binds the access card and hides it when AssibilityServicsDilog.hasUsageStatsPermission
     * already passes. Its success view is filled in now; the flip started in onActivityResult for
     * request code 121 later makes it visible.
     */
    private void assibility_enable_disable() {
        Assibility_view = findViewById(R.id.assibilitpro);
        assibilityCardLayout = (RelativeLayout) findViewById(R.id.f1);
        if (AssibilityServicsDilog.hasUsageStatsPermission(this)) {
            assibilityCardLayout.setVisibility(View.GONE);
        }

        RelativeLayout slider = (RelativeLayout) Assibility_view.findViewById(R.id.slider);
        TextView detaildis = (TextView) slider.findViewById(R.id.detaildis);
        TextView fname = (TextView) slider.findViewById(R.id.fname);
        TextView trybutton = (TextView) slider.findViewById(R.id.trybutton);
        ImageView appicon = (ImageView) slider.findViewById(R.id.appicon);
        MaterialRippleLayout ripple_view = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        trybutton.setText(getResources().getString(R.string.Enable_btn));
        detaildis.setText(getResources().getString(R.string.enableAssibility_L_Text));
        fname.setText(getResources().getString(R.string.Applock_access_error));
        appicon.setImageResource(R.drawable.scan_access_req);
        trybutton.setTextSize(15);

        enableViewsuccefly = findViewById(R.id.assibilitSuccessfully);
        enable_assb_succefly_layout = (RelativeLayout) enableViewsuccefly.findViewById(R.id.slider);
        TextView detaildis2 = (TextView) enable_assb_succefly_layout.findViewById(R.id.detaildis);
        TextView fname2 = (TextView) enable_assb_succefly_layout.findViewById(R.id.fname);
        detaildis2.setText(getResources().getString(R.string.Do_not_disable_this_access));
        fname2.setText(getResources().getString(R.string.successfully_Enabled));

        ripple_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the request, a Handler on the main thread starts SettingsLollipop 500 ms
                // later, with ACTIVITYNAME naming this caller.
                AssibilityServicsDilog.requestUsageStatsPermission(scanDetailsActivity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(ScanDetailsActivity.this, SettingsLollipop.class);
                        i.putExtra("ACTIVITYNAME", "AssibilityServicsDilog");
                        startActivity(i);
                    }
                }, 500);
            }
        });
    }

    /**
     * Binds the uninstall-protection card, hidden when the stored PREVENTINSTALLER flag is true. A
     * tap only opens PreventUninstallerDialog; the flip to the success view happens only in
     * onActivityResult for ACTIVITY_RESULT_DEVICE_ADMIN.
     */
    private void uninstaller_enable_disable() {
        uninstaller_view = findViewById(R.id.uninstallerpro);
        uninstallerCardLayout = (RelativeLayout) findViewById(R.id.f2);
        if (Saveboolean.getbooleandata(getApplicationContext(), "PREVENTINSTALLER")) {
            uninstallerCardLayout.setVisibility(View.GONE);
        }

        RelativeLayout slider = (RelativeLayout) uninstaller_view.findViewById(R.id.slider);
        TextView detaildis = (TextView) slider.findViewById(R.id.detaildis);
        TextView fname = (TextView) slider.findViewById(R.id.fname);
        TextView trybutton = (TextView) slider.findViewById(R.id.trybutton);
        ImageView appicon = (ImageView) slider.findViewById(R.id.appicon);
        MaterialRippleLayout ripple_view = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        trybutton.setText(getResources().getString(R.string.Enable_btn));
        detaildis.setText(getResources().getString(R.string.enable_it_toprevent_f_o));
        fname.setText(getResources().getString(R.string.unistaller_protection_not_enable));
        appicon.setImageResource(R.drawable.scanuninstallerprotection);
        trybutton.setTextSize(15);


        uninstaler_enable_Viewsuccefly = findViewById(R.id.uninstallingSuccessfully);
        enable_privantUn_succefly_layout = (RelativeLayout) uninstaler_enable_Viewsuccefly.findViewById(R.id.slider);
        TextView detaildis2 = (TextView) enable_privantUn_succefly_layout.findViewById(R.id.detaildis);
        TextView fname2 = (TextView) enable_privantUn_succefly_layout.findViewById(R.id.fname);
        detaildis2.setText(getResources().getString(R.string.Do_not_disable_this_access_uninstalling));
        fname2.setText(getResources().getString(R.string.successfully_Enabled));


        ripple_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privent_unstaller();
            }
        });
    }

    /**
     * Binds the image card with the count in its title: a size of 12 gives "12 " followed by the
     * Image_to_be_processed string. A tap opens Show_Image_Video_Cleaner with ACTIVITYNAME
     * "image"; the flip happens in onResume once ScaneActivity.ISIMAGEHIDE is set.
     */
    private void Image_hide(int size) {
        imagehide_view = findViewById(R.id.imagepro);
        imageHideCardLayout = (RelativeLayout) findViewById(R.id.f4);
        if (size == 0) {
            imageHideCardLayout.setVisibility(View.GONE);
        }
        RelativeLayout slider = (RelativeLayout) imagehide_view.findViewById(R.id.slider);
        TextView detaildis = (TextView) slider.findViewById(R.id.detaildis);
        TextView fname = (TextView) slider.findViewById(R.id.fname);
        TextView trybutton = (TextView) slider.findViewById(R.id.trybutton);
        ImageView appicon = (ImageView) slider.findViewById(R.id.appicon);
        MaterialRippleLayout ripple_view = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        trybutton.setText(getResources().getString(R.string.Hide));
        detaildis.setText(getResources().getString(R.string.hide_your_most_private_image));
        fname.setText(size + " " + getResources().getString(R.string.Image_to_be_processed));
        appicon.setImageResource(R.drawable.imscn);
        trybutton.setTextSize(15);



        image_hide_Viewsuccefly = findViewById(R.id.image_hide_Successfully);
        hide_image_succefly_layout = (RelativeLayout) image_hide_Viewsuccefly.findViewById(R.id.slider);
        description_image = (TextView) hide_image_succefly_layout.findViewById(R.id.detaildis);
        title_image = (TextView) hide_image_succefly_layout.findViewById(R.id.fname);
        // The centered text starts hidden; onResume shows it in place of the title and description
        // when the hide was skipped.
        title_image_center = (TextView) hide_image_succefly_layout.findViewById(R.id.fname2);

        title_image.setText(getResources().getString(R.string.Successfully_hide));
        description_image.setText(getResources().getString(R.string.Check_hide_images_in_Nev_Privacy));
        title_image_center.setText(getResources().getString(R.string.processed));
        title_image_center.setVisibility(View.GONE);

        ripple_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ScanDetailsActivity.this, Show_Image_Video_Cleaner.class);
                i.putExtra("ACTIVITYNAME", "image");
                startActivity(i);
            }
        });


    }

    /**
     * Video counterpart of Image_hide: a count of 0 hides the card, and a tap opens
     * Show_Image_Video_Cleaner with ACTIVITYNAME "video". The flip waits for
     * ScaneActivity.ISVIDEOHIDE in onResume.
     */
    private void Video_hide(int videosize) {
        videohide_view = findViewById(R.id.videopro);
        videoHideCardLayout = (RelativeLayout) findViewById(R.id.f5);
        if (videosize == 0) {
            videoHideCardLayout.setVisibility(View.GONE);
        }
        RelativeLayout slider = (RelativeLayout) videohide_view.findViewById(R.id.slider);
        TextView detaildis = (TextView) slider.findViewById(R.id.detaildis);
        TextView fname = (TextView) slider.findViewById(R.id.fname);
        TextView trybutton = (TextView) slider.findViewById(R.id.trybutton);
        ImageView appicon = (ImageView) slider.findViewById(R.id.appicon);
        MaterialRippleLayout ripple_view = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        trybutton.setText(getResources().getString(R.string.Hide));
        detaildis.setText(getResources().getString(R.string.hide_your_most_private_video));
        fname.setText(videosize + " " + getResources().getString(R.string.video_to_be_processed));
        appicon.setImageResource(R.drawable.vscan);
        trybutton.setTextSize(15);


        video_hide_Viewsuccefly = findViewById(R.id.video_hide_Successfully);
        hide_video_succefly_layout = (RelativeLayout) video_hide_Viewsuccefly.findViewById(R.id.slider);
        description_video = (TextView) hide_video_succefly_layout.findViewById(R.id.detaildis);
        title_video = (TextView) hide_video_succefly_layout.findViewById(R.id.fname);
        title_video_center = (TextView) hide_video_succefly_layout.findViewById(R.id.fname2);
        title_video.setText(getResources().getString(R.string.Successfully_hide));
        description_video.setText(getResources().getString(R.string.Check_hide_video_in_Nev_Privacy));
        title_video_center.setText(getResources().getString(R.string.processed));
        title_video_center.setVisibility(View.GONE);

        ripple_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ScanDetailsActivity.this, Show_Image_Video_Cleaner.class);
                i.putExtra("ACTIVITYNAME", "video");
                startActivity(i);
            }
        });

    }

    /**
     * Break-in card, hidden when INTRUDERSELFE is stored true. Unlike the other cards, a tap
     * resolves the issue directly and flips at once, with no other screen involved.
     */
    private void Break_in_alert_enable() {
        BreakIn_view = findViewById(R.id.brealinalertpro);
        breakInAlertCardLayout = (RelativeLayout) findViewById(R.id.f6);
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            breakInAlertCardLayout.setVisibility(View.GONE);
        }
        RelativeLayout slider = (RelativeLayout) BreakIn_view.findViewById(R.id.slider);
        TextView detaildis = (TextView) slider.findViewById(R.id.detaildis);
        TextView fname = (TextView) slider.findViewById(R.id.fname);
        TextView trybutton = (TextView) slider.findViewById(R.id.trybutton);
        ImageView appicon = (ImageView) slider.findViewById(R.id.appicon);
        MaterialRippleLayout ripple_view = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        trybutton.setText(getResources().getString(R.string.Enable_btn));
        detaildis.setText(getResources().getString(R.string.Enable_break_in_alert_to_snapshot));
        fname.setText(getResources().getString(R.string.Break_in_alrt_not_enabled));
        appicon.setImageResource(R.drawable.breakinalertscn);
        trybutton.setTextSize(15);


        BrekaIn_Viewsuccefly = findViewById(R.id.break_in_Successfully);
        BreakIn_succefly_layout = (RelativeLayout) BrekaIn_Viewsuccefly.findViewById(R.id.slider);
        TextView detaildis2 = (TextView) BreakIn_succefly_layout.findViewById(R.id.detaildis);
        TextView fname2 = (TextView) BreakIn_succefly_layout.findViewById(R.id.fname);
        detaildis2.setText(getResources().getString(R.string.From_now_on_just_waiting_for_snooper));
        fname2.setText(getResources().getString(R.string.successfully_Enabled));

        ripple_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the animation starts, so the header check on the next resume
                // already counts this step as done.
                Saveboolean.savebooleandata(ScanDetailsActivity.this, "INTRUDERSELFE", true);

                new FlipVerticalToAnimation(BreakIn_view).setFlipToView(BrekaIn_Viewsuccefly)
                        .setListener(new AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // runOnUiThread runs the block directly on the UI thread or posts
                                // it there, so the final visibility swap lands on the UI thread
                                // whichever thread calls the listener.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {


                                        BrekaIn_Viewsuccefly.setVisibility(View.VISIBLE);
                                        BreakIn_view.setVisibility(View.GONE);

                                    }
                                });
                            }
                        })
                        .setInterpolator(new LinearInterpolator()).animate();
            }
        });
    }

    /**
     * The card is hidden up front and shown only when at least one recommended app qualifies, so
     * an empty or fully locked list leaves it hidden.
     */
    private void Recommended_apps() {
        recommenapps_view = findViewById(R.id.applockpro);
        recommendedAppsCardLayout = (RelativeLayout) findViewById(R.id.f3);
        recommendedAppsCardLayout.setVisibility(View.GONE);
        isrecomend = false;
        RelativeLayout slider = (RelativeLayout) recommenapps_view.findViewById(R.id.slider);
        TextView detaildis = (TextView) slider.findViewById(R.id.detaildis);
        TextView fname = (TextView) slider.findViewById(R.id.fname);
        TextView trybutton = (TextView) slider.findViewById(R.id.trybutton);
        ImageView appicon = (ImageView) slider.findViewById(R.id.appicon);
        MaterialRippleLayout ripple_view = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        ImageView app1 = (ImageView) slider.findViewById(R.id.app1);
        ImageView app2 = (ImageView) slider.findViewById(R.id.app2);
        ImageView app3 = (ImageView) slider.findViewById(R.id.app3);
        ImageView app4 = (ImageView) slider.findViewById(R.id.app4);
        ImageView app5 = (ImageView) slider.findViewById(R.id.app5);
        ImageView app6 = (ImageView) slider.findViewById(R.id.app6);
        // Six icon slots, all hidden first; they are filled in order below, and qualifying apps
        // beyond the sixth are counted but get no icon.
        ImageView[] imlist = new ImageView[]{app1, app2, app3, app4, app5, app6};
        for (int i = 0; i < 6; i++) {
            imlist[i].setVisibility(View.GONE);
        }

        DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        int iconcount = 0;
        int count = 0;
        // An app qualifies when its package from Utility.recommended is installed and not locked
        // in DataBaseUnlockapp. Each qualifying app raises count and takes the next free icon slot
        // while fewer than six are used. With 8 qualifying apps, count is 8, six icons show, and
        // the title starts with "8 ".
        for (int i = 0; i < Utility.recommended.length; i++) {
            ApplockUtility applockUtility = new ApplockUtility(ScanDetailsActivity.this);
            if (Utility.appInstalledOrNot(Utility.recommended[i], scanDetailsActivity)) {
                if (!dataBaseUnlockapp.is_applocked(Utility.recommended[i])) {
                    count++;
                    if (iconcount < 6) {
                        imlist[iconcount].setImageDrawable(applockUtility.geticonfrompakagename(Utility.recommended[i]));
                        imlist[iconcount].setVisibility(View.VISIBLE);
                        iconcount++;
                    }
                    recommendedAppsCardLayout.setVisibility(View.VISIBLE);
                    isrecomend = true;
                }
            }
        }


        trybutton.setText(getResources().getString(R.string.Lock_Now));
        detaildis.setText(getResources().getString(R.string.Prevent_personal_information_leaking));
        fname.setText(count + " " + getResources().getString(R.string.Apps_recommended_to_lock));
        appicon.setImageResource(R.drawable.apprecoscan);
        trybutton.setTextSize(15);


        recommapps_Viewsuccefly = findViewById(R.id.applockSuccessfully);
        Recommapps_succefly_layout = (RelativeLayout) recommapps_Viewsuccefly.findViewById(R.id.slider);
        TextView detaildis2 = (TextView) Recommapps_succefly_layout.findViewById(R.id.detaildis);
        TextView fname2 = (TextView) Recommapps_succefly_layout.findViewById(R.id.fname);
        detaildis2.setText(getResources().getString(R.string.Check_locked_apps_in_Applock));
        fname2.setText(getResources().getString(R.string.Successfully_lock));


        ripple_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Installapplication with ACTIVITY "ScanActivity"; the flip to the success
                // view happens in onResume once ScaneActivity.ISAPPLOCK is set.
                Intent i = new Intent(ScanDetailsActivity.this, Installapplication.class);
                i.putExtra("ACTIVITY", "ScanActivity");
                startActivity(i);
            }
        });
    }


    /**
     * Handles two request codes; any other code only reaches the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 121: {
                // The result code is not read; the access check alone decides, so returning
                // without the access granted leaves the card as it was.
                if (AssibilityServicsDilog.hasUsageStatsPermission(ScanDetailsActivity.this)) {
                    new FlipVerticalToAnimation(Assibility_view).setFlipToView(enableViewsuccefly)
                            .setListener(new AnimationListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            enableViewsuccefly.setVisibility(View.VISIBLE);
                                            Assibility_view.setVisibility(View.GONE);

                                        }
                                    });
                                }
                            })
                            .setInterpolator(new LinearInterpolator()).animate();
                }
                break;
            }
            case ACTIVITY_RESULT_DEVICE_ADMIN: {
                // Only RESULT_OK is checked here; the admin state is not read again.
                if (resultCode == RESULT_OK) {
                    new FlipVerticalToAnimation(uninstaller_view).setFlipToView(uninstaler_enable_Viewsuccefly)
                            .setListener(new AnimationListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            uninstaler_enable_Viewsuccefly.setVisibility(View.VISIBLE);
                                            uninstaller_view.setVisibility(View.GONE);

                                        }
                                    });
                                }
                            })
                            .setInterpolator(new LinearInterpolator()).animate();
                }

            }

        }

    }

    /**
     * Toggles device-admin state for AdminReceiver. When the receiver is active it is removed.
     * Otherwise the system add-admin screen opens with the privantinstallerguide text as
     * explanation, and its answer arrives in onActivityResult with code 808. It uses the static
     * scanDetailsActivity as context, so an instance must exist.
     */
    public void set_uninstalling_pro() {
        adminReceiver = new ComponentName(scanDetailsActivity,
                AdminReceiver.class);

        devicePolicyManager = (DevicePolicyManager) scanDetailsActivity
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
        boolean active = devicePolicyManager.isAdminActive(adminReceiver);

        if (active == true) {
            // getActiveAdmins returns null when no admin is active, hence the check; only the
            // entry equal to this app's receiver is removed.
            List<ComponentName> mAdmins = devicePolicyManager.getActiveAdmins();
            if (mAdmins != null) {
                for (ComponentName admin : mAdmins) {
                    if (admin.equals(adminReceiver)) {
                        devicePolicyManager.removeActiveAdmin(admin);
                    }
                }
            }
        } else {

            String hello = getString(R.string.privantinstallerguide);
            Intent intent = new Intent(
                    DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                    adminReceiver);
            intent.putExtra(
                    DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    hello);
            startActivityForResult(intent,
                    ACTIVITY_RESULT_DEVICE_ADMIN);
        }

    }

    /**
     * Consumes one-shot static flags set on ScaneActivity: each is reset to false before its flip
     * starts, so a later resume does not replay the animation.
     */
    @Override
    protected void onResume() {
        if (ScaneActivity.ISIMAGEHIDE) {
            ScaneActivity.ISIMAGEHIDE = false;
            // When the hide was skipped, the centered text replaces the title and description
            // before the flip, so the success view shows that text.
            if (ScaneActivity.ISIMAGESKIP) {
                ScaneActivity.ISIMAGESKIP = false;
                description_image.setVisibility(View.GONE);
                title_image.setVisibility(View.GONE);
                title_image_center.setVisibility(View.VISIBLE);
            }

            new FlipVerticalToAnimation(imagehide_view).setFlipToView(image_hide_Viewsuccefly)
                    .setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    image_hide_Viewsuccefly.setVisibility(View.VISIBLE);
                                    imagehide_view.setVisibility(View.GONE);

                                }
                            });
                        }
                    })
                    .setInterpolator(new LinearInterpolator()).animate();
        }
        if (ScaneActivity.ISVIDEOHIDE) {
            ScaneActivity.ISVIDEOHIDE = false;
            // Same skip handling as for images, using the video views.
            if (ScaneActivity.ISVIDEOSKIP) {
                ScaneActivity.ISVIDEOSKIP = false;
                description_video.setVisibility(View.GONE);
                title_video.setVisibility(View.GONE);
                title_video_center.setVisibility(View.VISIBLE);
            }
            new FlipVerticalToAnimation(videohide_view).setFlipToView(video_hide_Viewsuccefly)
                    .setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    video_hide_Viewsuccefly.setVisibility(View.VISIBLE);
                                    videohide_view.setVisibility(View.GONE);

                                }
                            });
                        }
                    })
                    .setInterpolator(new LinearInterpolator()).animate();
        }
        // Set after apps are locked from Installapplication; there is no skip variant, so the
        // success view always shows its title and description.
        if (ScaneActivity.ISAPPLOCK) {
            ScaneActivity.ISAPPLOCK = false;

            new FlipVerticalToAnimation(recommenapps_view).setFlipToView(recommapps_Viewsuccefly)
                    .setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    recommapps_Viewsuccefly.setVisibility(View.VISIBLE);
                                    recommenapps_view.setVisibility(View.GONE);

                                }
                            });
                        }
                    })
                    .setInterpolator(new LinearInterpolator()).animate();
        }


        // Runs on every resume, including the first one after onCreate, so the header reflects
        // flags changed on other screens.
        top_layout_colorchange();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, so it and the cached ad
        // are cleared only when this instance still owns them.
        if (scanDetailsActivity == this) {
            scanDetailsActivity = null;
            Launcheractivity.releaseNativeAd();
        }
        super.onDestroy();
    }

    /**
     * The safe state needs all six parts: the access check passes, PREVENTINSTALLER and
     * INTRUDERSELFE are stored true, both counts are 0, and no recommended app is waiting to be
     * locked. Only then are the safe icon and white background shown and ISsafe set. This runs
     * once in onCreate, unlike the header, which is rechecked on each resume.
     */
    private void safe_icon_hide_unhide() {
        RelativeLayout safeiconlayout = (RelativeLayout) findViewById(R.id.safeiconlyout);
        RelativeLayout main_layout = (RelativeLayout) findViewById(R.id.mainlayout);
        safeiconlayout.setVisibility(View.GONE);
        if (AssibilityServicsDilog.hasUsageStatsPermission(ScanDetailsActivity.this)
                && Saveboolean.getbooleandata(getApplicationContext(), "PREVENTINSTALLER") && imasize == 0
                && videosize == 0 && Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")&& !isrecomend) {
            safeiconlayout.setVisibility(View.VISIBLE);
            main_layout.setBackgroundColor(Color.parseColor("#ffffff"));
            ISsafe = true;
        }
    }

    /**
     * Uses the same six-part test as safe_icon_hide_unhide to show the safe label with no issues;
     * otherwise the stored scan count chooses the label and the issue line.
     */
    private void top_layout_colorchange() {
        TextView detections = (TextView) findViewById(R.id.applockbutton);
        RelativeLayout action_layout = (RelativeLayout) findViewById(R.id.action_layout);
        TextView issuref = (TextView) findViewById(R.id.issu);

        if (AssibilityServicsDilog.hasUsageStatsPermission(ScanDetailsActivity.this)
                && Saveboolean.getbooleandata(getApplicationContext(), "PREVENTINSTALLER") && imasize == 0
                && videosize == 0 && Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")&& !isrecomend) {

            actiobar();
            detections.setText(getResources().getString(R.string.safe));
            issuref.setText(getResources().getString(R.string.noissufound));
        } else {
            // Any NullPointerException in this branch is caught and dropped, which leaves the
            // header texts as they were.
            try {
                // Called, when that static reference is set, before the stored count is read.
                if (MenuScreen.hide_ImageAlbumActivity != null)
                    MenuScreen.hide_ImageAlbumActivity.scane_image_vide_brek_etc();

                // Count 2 or 3 gives the optimizable label, for example 3 gives "3 " plus
                // moreissufound. Count 4 or more gives safe when PREVENTINSTALLER is stored, with
                // noissufound at 6 and "1 " at 5; without it the label is optimizable. Any count
                // below 2 gives InDanger, for example 1 gives "5 ".
                int count = Saveboolean.get_scan_percantage(scanDetailsActivity);
                if (Saveboolean.get_scan_percantage(scanDetailsActivity) == 2 || Saveboolean.get_scan_percantage(scanDetailsActivity) == 3) {

                    detections.setText(getResources().getString(R.string.optimizable));
                    actiobar();
                    if (issuref != null)
                        issuref.setText((6 - count) + " " + getResources().getString(R.string.moreissufound));
                } else if (Saveboolean.get_scan_percantage(scanDetailsActivity) >= 4) {
                    if (Saveboolean.getbooleandata(scanDetailsActivity, "PREVENTINSTALLER")) {
                        actiobar();
                        detections.setText(getResources().getString(R.string.safe));
                        if (issuref != null) {
                            if (count == 6)
                                issuref.setText(getResources().getString(R.string.noissufound));
                            else
                                issuref.setText((6 - count) + " " + getResources().getString(R.string.moreissufound));
                        }
                    } else {
                        detections.setText(getResources().getString(R.string.optimizable));
                        actiobar();
                        if (issuref != null)
                            issuref.setText((6 - count) + " " + getResources().getString(R.string.moreissufound));
                    }

                } else {
                    detections.setText(getResources().getString(R.string.InDanger));
                    actiobar();
                    if (issuref != null)
                        issuref.setText((6 - count) + " " + getResources().getString(R.string.moreissufound));
                }
            } catch (NullPointerException e) {

            }

        }
    }


    /**
     * Shows PreventUninstallerDialog for this activity without a title and without closing on an
     * outside touch. Its window background is set to a fully transparent colour (0).
     */
    private void privent_unstaller() {
        PreventUninstallerDialog preventUninstallerDialog = new PreventUninstallerDialog(scanDetailsActivity, true);
        // The no-title feature is requested on the window before show() is called.
        preventUninstallerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        preventUninstallerDialog.show();
        preventUninstallerDialog.setCanceledOnTouchOutside(false);
        preventUninstallerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Must run before callNativeAds and before the ISsafe check in onCreate, since both use the
     * views it binds.
     */
    private void AddLAyoutId() {
        nativeaddlay = findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);
        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
    }

    /*
    ......................................ads...............................
    */
    private void callNativeAds() {

        // The network is checked again because this is also called from ad click callbacks, not
        // only from onCreate.
        if (Rate_Share_Moreapps.isNetworkAvaliable(ScanDetailsActivity.this, false)) {
            // Re-arms the single fallback for this new round of loading.
            IscallOneTime = true;
            // Case is ignored in the match: Facebook is used for the Facebook type, AdMob for the
            // AdMob type, and Facebook for any other value.
            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook))
                pandulam_add();
            else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds))
                LoadNativeAdsAdmob(ScanDetailsActivity.this);
            else
                pandulam_add();
        }

    }

    /*
    .........................admob ads....................................
    */

    //Admob Ads
    public void LoadNativeAdsAdmob(final Activity activity) {
        // A fresh AdMob request is made when nothing is cached and no Facebook load is pending, or
        // when a Facebook ad exists and is already loaded. Otherwise the cached AdMob ad, if any,
        // is shown again.
        if ((Launcheractivity.unifiedNativeAdAdoutScreen == null && !IsFacebook && Launcheractivity.nativeAd == null) ||
                (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded())) {
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);
            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // The loaded ad is kept in
                            // Launcheractivity.unifiedNativeAdAdoutScreen, so later calls can
                            // reuse it without a new request. It is shown in the AdMob slot while
                            // the Facebook slot is hidden.
                            IsAdmobAds = false;
                            Launcheractivity.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                            LinearLayout nativeadslayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                            AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, nativeadslayout);

                            admobadlayout.removeAllViews();
                            admobadlayout.addView(nativeadslayout);
                            nativeAdLayout.setVisibility(View.GONE);
                            // The container stays hidden on a safe screen even though the ad
                            // itself has loaded.
                            nativeaddlay.setVisibility(ISsafe ? View.GONE : View.VISIBLE);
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
                    // Fall back to the Facebook ad once

                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    // The cached ad is dropped and the in-flight flag cleared, so the Facebook
                    // fallback is free to start.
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
                    // After a click the cached ad is dropped and a new round starts, so the slot
                    // shows the loading image until a new ad arrives.
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();

                }
            })
                    .build();


            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Reuses the cached ad without a request; when nothing is cached this does nothing,
            // and the loading image stays visible.
            if (Launcheractivity.unifiedNativeAdAdoutScreen != null) {
                System.out.println("ADDTEST==admob load loaded...");
                LinearLayout nativeadslayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, nativeadslayout);

                admobadlayout.removeAllViews();
                admobadlayout.addView(nativeadslayout);
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddlay.setVisibility(ISsafe ? View.GONE : View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }

    }

    /*
    . . . . . . . . . . . . . . . . . . . . . . . Facebook . . . . . . . . . . . . .
    */

    @Override
    public void onAdClicked(Ad ad) {
        // After a Facebook ad click the shared ad is dropped and a new round of loading starts,
        // with the loading image shown meanwhile.
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        Launcheractivity.nativeAd = null;
        callNativeAds();
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Acts only for the ad currently held in Launcheractivity.nativeAd, so a load that finishes
     * after that field has been replaced or cleared is ignored.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        if (Launcheractivity.nativeAd != null) {
            if (Launcheractivity.nativeAd == ad) {
                IsFacebook = false;
                Launcheractivity.nativeAd.unregisterView();
                inflateAd(Launcheractivity.nativeAd, ScanDetailsActivity.this);
            }
        }

    }

    /**
     * Clears the shared ad and the pending flag, then falls back to AdMob once for this round; a
     * later error before callNativeAds re-arms the flag does nothing more.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        System.out.println("ADDTEST==fb error...");
        Launcheractivity.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(this);
        }


    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Adds a fresh layout to the Facebook container, then shows the cached Facebook ad if it has
     * already loaded, or starts a new load otherwise.
     */
    private void pandulam_add() {
        adView = (LinearLayout) LayoutInflater.from(ScanDetailsActivity.this).
                inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        // This view is replaced when inflateAd clears the container; if the new load fails it
        // simply stays in the hidden container.
        nativeAdLayout.addView(adView);
        if (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            System.out.println("ADDTEST==fb add loaded...");
            Launcheractivity.nativeAd.unregisterView();
            // The listener is pointed at this instance, because the cached ad may have been
            // created by an earlier activity that was its listener.
            Launcheractivity.nativeAd.setAdListener((NativeAdListener) ScanDetailsActivity.this);
            inflateAd(Launcheractivity.nativeAd, ScanDetailsActivity.this);
        } else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }
    }

    /**
     * Does nothing while an AdMob request is pending. The new ad replaces the shared one and
     * reports to this activity. The device hash from AdUtility is registered as a test device, and
     * MediaCacheFlag.ALL asks for all media to be cached before the load completes.
     */
    private void fb_nativeddload() {
        if (!IsAdmobAds) {
            IsFacebook = true;
            Launcheractivity.nativeAd = new NativeAd(ScanDetailsActivity.this, AdUtility.FacebookNativeAdUnderID);
            Launcheractivity.nativeAd.setAdListener((NativeAdListener) ScanDetailsActivity.this);
            AdSettings.addTestDevice(AdUtility.hashid);
            Launcheractivity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Rebuilds the Facebook ad view from the ad's metadata and shows it in the Facebook slot. Any
     * NullPointerException, for example from a missing view id, is caught and leaves the slots as
     * they were.
     */
    public void inflateAd(NativeAd nativeAd, Context c) {
        try {
            Launcheractivity.nativeAd.unregisterView();

            adView = (LinearLayout) LayoutInflater.from(ScanDetailsActivity.this).
                    inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            // The container is cleared first, so repeated calls from clicks or reloads do not
            // stack ad layouts.
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            // Add the ad options view
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(ScanDetailsActivity.this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            // Inserted at index 0 after its container is cleared, so exactly one options view
            // remains after each call.
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            TextView sponsored = (TextView) adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsored.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);

            // Register the icon and call-to-action button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
            // The Facebook slot replaces the AdMob slot, and the loading image is hidden; on a
            // safe screen the outer container stays hidden.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(ISsafe ? View.GONE : View.VISIBLE);
            LodingImage.setVisibility(View.GONE);

        } catch (NullPointerException nullPointerException) {
        }
    }
}
