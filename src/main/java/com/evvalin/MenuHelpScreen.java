/*
 * Shows the help menu screen: a custom toolbar title, an app name and version label, and buttons
 * opening the intro wizard and MustReadActivity. When the network check passes, a native ad is
 * shown in an included layout. The ad object lives in the static SplashScreen.nativeAd and is
 * shared across screens. An already loaded ad is reused; otherwise a new one is requested with
 * this activity as listener, and onAdLoaded fills the views. pandulam_add must set ll before
 * inflateAd runs. A click discards the ad and requests a new one, and onDestroy detaches the
 * shared ad from this screen.
 */
package com.evvalin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SplashScreen;

import java.util.ArrayList;
import java.util.List;

public class MenuHelpScreen extends AppCompatActivity implements AdListener {
    /**
     * Assigned in onCreate before actiobar runs, because actiobar passes it to
     * Launcheractivity.getallstring.
     */
    public static MenuHelpScreen menuHelpScreen;
    TextView vcodeText;
    TextView appnameText;
    Button introductionbtn;
    Button helpbtn;
    LinearLayout nativeaddlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuhelpscreen);
        menuHelpScreen = this;
        setVersionname();
        actiobar();
        KillAllActivity.kill_activity(menuHelpScreen);


        nativeaddlay = (LinearLayout) findViewById(R.id.nativeaddlay);
        // The ad container stays hidden unless inflateAd runs, so it remains hidden when no ad is
        // loaded or the network check fails.
        nativeaddlay.setVisibility(View.INVISIBLE);
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
        pandulam_add();
        }
        introductionbtn = (Button) findViewById(R.id.introduction);
        helpbtn = (Button) findViewById(R.id.help);

        introductionbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuHelpScreen.this, HelpMainActivity.class);
                startActivity(intent);
            }
        });
        helpbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inaIntent = new Intent(MenuHelpScreen.this, MustReadActivity.class);
                startActivity(inaIntent);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item; only the toolbar's home/up item does anything, acting like
        // Back.
        return true;
    }

    private void setVersionname() {
        vcodeText = (TextView) findViewById(R.id.vcodeText);
        appnameText = (TextView) findViewById(R.id.appnametext);
        // The label joins the app name and versionName, so name "X" with version "1.2" shows "X V
        // 1.2". The string comes from the material design library's R class.
        String s = getResources().getString(com.gc.materialdesign.R.string.app_name) + " V " + getversionname();
        vcodeText.setText("" + s);
        appnameText.setText(getString(com.gc.materialdesign.R.string.app_name));

    }

    private String getversionname() {
        String version;
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = pInfo.versionName;
        return version;
    }


    @SuppressLint("NewApi")
    private void actiobar() {

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();

        LayoutInflater mInflater = LayoutInflater.from(this);
        View customNav = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView appIcon = (ImageView) customNav.findViewById(R.id.imageView2);
        appIcon.setImageResource(R.drawable.helpmv);
        // Titles longer than 12 characters are cut to their first 9 plus "...". A 15-character
        // title becomes 12 characters.
        String len =          Launcheractivity.getallstring(menuHelpScreen,R.string.Help);

        if(len.length()>12)
        {
            textView.setText(Launcheractivity.getallstring(menuHelpScreen,R.string.Help).substring(0, 9)+"...");
        }
        else
        {
            textView.setText(Launcheractivity.getallstring(menuHelpScreen,R.string.Help));
        }
        // setDisplayOptions replaces all display flags at once, so home and up are switched back
        // on afterwards. The up arrow then arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Same status bar handling as the wizard: API 21 and later only, with system bar
        // backgrounds enabled.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Clearing the shared ad and loading a fresh one means no screen reuses an ad after it has
        // been clicked.
        SplashScreen.nativeAd = null;
        fb_nativeddload();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad currently held in the shared field is shown, so callbacks from an ad that
        // has since been replaced are ignored. unregisterView detaches it from any views
        // registered earlier, possibly on another screen.
        if (SplashScreen.nativeAd != null) {
            if (SplashScreen.nativeAd == ad) {
                SplashScreen.nativeAd.unregisterView();
                inflateAd(SplashScreen.nativeAd, ll, this);
            }
        }
    }


    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    protected void onDestroy() {
        // Detaches views and listener so the shared ad no longer calls back into this destroyed
        // activity.
        if (SplashScreen.nativeAd != null) {
            SplashScreen.nativeAd.unregisterView();
            SplashScreen.nativeAd.setAdListener(null);
        }
        super.onDestroy();
    }

    private AdChoicesView adChoicesView;

    private RelativeLayout ll;

    /**
     * Hides the ad slot and its close button until an ad is inflated. A shared ad that is already
     * loaded is re-targeted to this screen and shown immediately. Otherwise a new load starts, and
     * onAdLoaded later inflates it into ll.
     */
    private void pandulam_add() {
        includedLayout = findViewById(R.id.natvielayout);
        ll = ((RelativeLayout) includedLayout.findViewById(R.id.slider));
        ll.setVisibility(View.GONE);
        ImageView imageView = (ImageView) includedLayout.findViewById(R.id.cutaddbutton);
        imageView.setVisibility(View.INVISIBLE);
        if (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded()) {
            SplashScreen.nativeAd.unregisterView();
            SplashScreen.nativeAd.setAdListener(this);
            inflateAd( SplashScreen.nativeAd, ll, this);
        }
        else
        {
            fb_nativeddload();
        }
    }

    View includedLayout;

    /**
     * Fills the media view, body, title, icon and call-to-action from the ad. It registers the
     * icon, button, title and media as clickable, then makes the slot visible.
     */
    public void inflateAd(NativeAd nativeAd, View adView, Context context) {

        nativeaddlay.setVisibility(View.VISIBLE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Create native UI using the ad metadata.
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);

        nativeAdMedia.setAutoplay(AdSettings.isVideoAutoplay());
        nativeAdMedia.setAutoplayOnMobile(AdSettings.isVideoAutoplayOnMobile());
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);//Description
        TextView title = (TextView) adView.findViewById(android.support.design.R.id.title);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        ImageView adicon = (ImageView) adView.findViewById(R.id.adicon);
        // Setting the Text
        nativeAdSocialContext.setText(nativeAd.getAdBody());
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, adicon);
        title.setText(nativeAd.getAdTitle());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);

        nativeAdMedia.setNativeAd(nativeAd);
        // Register the icon, CTA button, title and media to listen for clicks.
        List<View> clickableViews = new ArrayList<>();

        clickableViews.add(adicon);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(title);
        clickableViews.add(nativeAdMedia);

        nativeAd.registerViewForInteraction(adView, clickableViews);


        ll.setVisibility(View.VISIBLE);

        // Removes the previous AdChoicesView so repeated inflations do not stack several of them
        // in the media view.
        if (adChoicesView != null) {
            nativeAdMedia.removeView(adChoicesView);
        }
        adChoicesView = new AdChoicesView(this, nativeAd, true);
        nativeAdMedia.addView(adChoicesView);
    }

    /**
     * The listener is attached before loadAd so the load result reaches onAdLoaded or onError.
     * MediaCacheFlag.ALL asks the SDK to cache the ad's media along with its text.
     */
    private void fb_nativeddload() {
        SplashScreen.nativeAd = new NativeAd(this,getString( R.string.Native_add_ander));
        SplashScreen.nativeAd.setAdListener(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        SplashScreen.nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }
}
