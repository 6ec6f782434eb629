/*
 * Renders AdMob unified native ads into an inflated layout, and initializes the AdMob SDK with ids
 * read from string resources. Each show method takes a UnifiedNativeAd that has already loaded and
 * a LinearLayout holding the ad view, media, image, icon, title, body and call-to-action ids. It
 * registers those views on the UnifiedNativeAdView, fills them from the ad's assets and binds the
 * ad last. The lock-screen variant differs in two ways: it hides the body text, and it does not
 * resize a missing icon.
 */
package com.jalrera.com;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.telterio.hidepicturesgalleryvault.R;

public class AdMobNativeAds {
    private static String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    /**
     * Starts with a built-in ad unit id. Each InitializeAdmob call overwrites it with the resource
     * value, so readers see the resource id only after that call.
     */
    public static String ADMOB_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Reads both ids from the activity's resources before calling MobileAds.initialize, so the
     * static fields match the ids handed to the SDK.
     */
    public static void InitializeAdmob(Activity mContext) {
        ADMOB_NATIVE_ID = mContext.getString(R.string.AdmobNativeads_id);
        ADMOB_APP_ID = mContext.getString(R.string.Application_Id_Admob);
        MobileAds.initialize(mContext, ADMOB_APP_ID);

    }


    public static void ShowNativeAdsAdmob(UnifiedNativeAd nativeAd, LinearLayout linearLayout) {


        VideoController vc = nativeAd.getVideoController();
        VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {

            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        };
        vc.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) linearLayout.findViewById(R.id.UnifiedNativeAdView);
        MediaView mediaView = (MediaView) linearLayout.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) linearLayout.findViewById(R.id.ad_image);
        TextView socialContextView = linearLayout.findViewById(R.id.native_ad_social_context);


        adView.setCallToActionView(linearLayout.findViewById(R.id.native_ad_call_to_action));
        adView.setIconView(linearLayout.findViewById(R.id.adicon));
        adView.setHeadlineView(linearLayout.findViewById(R.id.title));
        // Video ads are bound through the MediaView and the static image is hidden. Otherwise the
        // ImageView is registered and the MediaView is hidden, so only one of the two is shown.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);


            // Requires the ad to carry at least one image when it has no video, since the first
            // entry of getImages() is read directly.
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        socialContextView.setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            // With no icon, the slot is made invisible rather than gone, so it keeps its place in
            // the layout, and it is shrunk to 50 by 50 pixels.
            adView.getIconView().setVisibility(View.INVISIBLE);
            adView.getIconView().getLayoutParams().height = 50;
            adView.getIconView().getLayoutParams().width = 50;
        }
        // Called last, after every asset view has been registered on adView and filled.
        adView.setNativeAd(nativeAd);
    }


    public static void LockScreenShowNativeAdsAdmob(final UnifiedNativeAd nativeAd, LinearLayout linearLayout) {

        VideoController vc = nativeAd.getVideoController();
        VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {

            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        };
        vc.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) linearLayout.findViewById(R.id.UnifiedNativeAdView);
        MediaView mediaView = (MediaView) linearLayout.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) linearLayout.findViewById(R.id.ad_image);
        TextView socialContextView = linearLayout.findViewById(R.id.native_ad_social_context);
        // The body view is hidden here but still receives the body text below, so making it
        // visible again needs no other change.
        socialContextView.setVisibility(View.GONE);

        adView.setCallToActionView(linearLayout.findViewById(R.id.native_ad_call_to_action));
        adView.setIconView(linearLayout.findViewById(R.id.adicon));
        adView.setHeadlineView(linearLayout.findViewById(R.id.title));
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);


            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        socialContextView.setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            adView.getIconView().setVisibility(View.INVISIBLE);

        }
        adView.setNativeAd(nativeAd);
    }


}
