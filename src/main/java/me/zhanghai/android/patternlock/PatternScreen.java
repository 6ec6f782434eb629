/*
 * Shows a pattern lock screen for the package named in the launching intent's "PAKAGENAME" extra,
 * and reports a correct unlock by broadcasting ACTION_APPLICATION_PASSED. On each resume,
 * displayAlert inflates the screen and attaches its root either inside this activity or as a
 * system overlay through the WindowManager. It fills in the locked app's icon and label, applies
 * the theme, and optionally starts fingerprint listening and a hidden camera preview for intruder
 * photos. Static fields (wm, view, basePatternActivity, pkgname) let the static remove() detach
 * the overlay and finish the current instance from callbacks and other classes. After the screen
 * is built, callNativeAds shows a Facebook or AdMob native ad, falling back once to the other
 * network when a load fails.
 */
package me.zhanghai.android.patternlock;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.FulladdDisplay;
import com.jalrera.com.JsonParsing;
import com.balysv.materialripple.MaterialRippleLayout;
import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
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
import com.telterio.allarrylist.Firebase;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.ApplockUtility;
import com.telterio.applock.Buttonclick;
import com.telterio.applock.Changepincode;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.ForgotPassword;
import com.telterio.applock.HomeWatcher;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.OnHomePressedListener;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.telterio.theam.Theamemain;
import com.mivino.IntruderSelfe.CameraUtility;
import com.mivino.IntruderSelfe.Preview;
import com.mivino.IntruderSelfe.SaveImageTask;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.serviceslock.AppCheckServices;

import java.util.ArrayList;
import java.util.List;

public class PatternScreen extends AppCompatActivity implements
        PatternView.OnPatternListener, NativeAdListener {
    /**
     * Extra key under which the unlocked package name travels in the ACTION_APPLICATION_PASSED
     * broadcast sent by onConfirmed and by the fingerprint success callback.
     */
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";

    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";

    /**
     * Broadcast action sent after a successful unlock, whether by pattern or by fingerprint; the
     * extra carries DataBaseUnlockapp.pakagename rather than this screen's pkgname.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    /**
     * Set true when a Facebook native ad load starts and false when it fails; LoadNativeAdsAdmob
     * reads it so it does not start an AdMob request while a Facebook load may still arrive.
     */
    public static boolean IsFacebook = false;
    /**
     * Delay in milliseconds between showing a wrong pattern in red and clearing it from the grid.
     */
    private static final int CLEAR_PATTERN_DELAY_MILLI = 500;
    /**
     * Non-null from the point displayAlert fetches the window service until remove() or onPause
     * clears it; remove() does nothing while it is null, so a second remove() call is harmless.
     */
    public static WindowManager wm;
    /**
     * Latest created instance, set first in onCreate; the static remove() and the camera and
     * fingerprint helpers reach the activity through it.
     */
    public static PatternScreen basePatternActivity;
    public ActionView actionView;
    boolean clickbutton = true;
    public Preview preview;
    public SurfaceView surfaceView;
    Typeface custom_font;
    ImageView moonimage;
    FrameLayout frameLayout;
    String pkganem = "com.telterio.theam";
    public LinearLayout animationlinearLayout;
    private LinearLayout adView;
    int width;
    int height;
    PopupWindow dialog;
    /**
     * Root layout that is attached to the window; it is static, so displayAlert detaches it from
     * any earlier parent before inflating a new one.
     */
    static LinearLayout bglayoit;
    RelativeLayout uparlayout;
    WindowManager.LayoutParams params;
    ImageView addopenbutton;
    /**
     * Allows one fallback between ad networks per callNativeAds round: the first error handler to
     * see it true flips it to false and tries the other network, so two failures cannot ping-pong
     * forever.
     */
    static boolean IscallOneTime = true;
    static HomeWatcher mHomeWatcher;
    /**
     * True while an AdMob request is outstanding; fb_nativeddload skips starting a Facebook load
     * during that window, and both AdMob callbacks reset it to false.
     */
    public static boolean IsAdmobAds = false;
    FrameLayout admobadlayout;
    private NativeAdLayout nativeAdLayout;
    private Animation pullanima;
    ImageView appiconC, appiconUper;
    TextView appnameC, appnameUper;
    /**
     * Package being locked, read from the "PAKAGENAME" extra in displayAlert; comparing it with
     * this app's own package decides whether the screen lives inside the activity or in an
     * overlay, and whether the menu and open button appear.
     */
    static String pkgname = "";
    protected TextView mMessageText;
    protected PatternView mPatternView;
    /**
     * Inflated screen; static so that remove() can hand it to removeViewImmediate without an
     * instance.
     */
    public static View view;
    LinearLayout dialog_layout;
    private View popView;
    private ScaleAnimation pop_in;
    private ScaleAnimation pop_out;
    long duration = 300;
    /**
     * Duration in milliseconds of the popup menu's scale-in and scale-out animations built in
     * set_uperoptionMenu.
     */
    long durationS = 160;
    float alpha = .30f;
    ImageView circleimage_view;
    protected LinearLayout linerlayout;
    protected LinearLayout mButtonContainer;
    protected Button mLeftButton;
    protected Button mRightButton;
    public static Bitmap bitmap;
    /**
     * Count of failed unlocks (pattern or fingerprint) used by takeselfefromcamera to decide when
     * to photograph the intruder.
     */
    int incorrectAttwmpt = 0;


    /**
     * Posted with a delay after a wrong pattern so the red path stays visible briefly before the
     * grid is cleared.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        public void run() {
            mPatternView.clearPattern();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before any path can call remove(), which dereferences this static
        // field.
        basePatternActivity = this;
        // Closes any change-pincode screen that is still open, so it cannot sit on top of or
        // behind the lock.
        Changepincode.remove(); // close any open change pincode screen
        if (Changepincode.changepincode != null) {
            Changepincode.changepincode.finish();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stored pixel size becomes the overlay window size in displayAlert and the 480 px
        // threshold for label text size in settextview.
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // read data from firebase
        Firebase firebase = new Firebase(basePatternActivity);
        firebase.reddatafrom_firebase();
        // Local watcher; pressing or long-pressing Home cancels fingerprint listening and tears
        // the lock screen down, so the sensor is not left armed after the user leaves.
        final HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                PatternScreen.remove();

            }

            @Override
            public void onHomeLongPressed() {
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                PatternScreen.remove();
            }
        });
        mHomeWatcher.startWatch();
        // getActionBar returns the framework action bar, which can be null under an AppCompat
        // theme; the resulting exception is swallowed, so the hide is best effort.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getActionBar().hide();
            }

        } catch (Exception | OutOfMemoryError Ex) {
        }
    }

    public static void remove() {
        // Removes the view through the WindowManager only when the overlay check passes or the
        // locked package is this app, then clears wm and finishes the current instance. Any
        // exception, such as a view that is not attached, is swallowed, and with wm already null
        // the method does nothing.
        try {
            if (wm != null) {
                if (ApplockUtility.chake_overlay(basePatternActivity) || pkgname.equalsIgnoreCase(basePatternActivity.getApplicationContext().getPackageName())) {
                    wm.removeViewImmediate(view);
                }
                wm = null;
                basePatternActivity.finish();
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT > 18) {
            super.onBackPressed();
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            remove();
            KillAllActivity.chake_and_kill_activity();
        }
    }

    protected void removeClearPatternRunnable() {
        // Cancels a pending delayed clear, so a new stroke is not wiped by the timer left from an
        // earlier wrong attempt.
        mPatternView.removeCallbacks(clearPatternRunnable);
    }

    protected void postClearPatternRunnable() {
        // Removing first guarantees at most one pending clear, restarting the 500 ms timer on each
        // wrong attempt.
        removeClearPatternRunnable();
        mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
    }

    Drawable icon;

    /**
     * Looks up the launcher icon of the given package. On NameNotFoundException it shows a toast
     * and returns whatever the icon field already held, which is null before the first successful
     * lookup.
     */
    private Drawable geticonfrompakagename(String pakagename) {
        try {
            icon = getPackageManager().getApplicationIcon("" + pakagename);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "error in getting icon", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * Incremented on each displayAlert call.
     */
    int counte = 0;

    public void displayAlert(final Context context) throws PackageManager.NameNotFoundException {
        // Builds and attaches the lock UI. It needs the launching intent to carry a "PAKAGENAME"
        // extra, and it throws NameNotFoundException (from settextview) when that package is not
        // installed, which stops the build partway. Window type is TYPE_APPLICATION_OVERLAY on
        // Android O and later and TYPE_SYSTEM_ALERT before that.
        counte = counte + 1;
        Bundle b = getIntent().getExtras();
        pkgname = b.getString("PAKAGENAME");
        System.out.print("pppspppp000==" + pkgname);
        // Detaches any overlay left from an earlier call while wm is still set; because remove()
        // also finishes the activity in that case, this runs before wm is reassigned below.
        remove();
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int param = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Not focusable and not touch modal, so touches outside the window pass to what lies
        // beneath. The WRAP_CONTENT/MATCH_PARENT sizes are replaced just below by the full screen
        // size recorded in onCreate.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT, param,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT);
        // Matches the overlay's orientation to the device's natural orientation rather than the
        // current rotation.
        params.screenOrientation = getDeviceDefaultOrientation(context) == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.format = -3;
        params.gravity = Gravity.CENTER;
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        // A view that still has a parent cannot be added again, so the previous static root is
        // detached from its old container first.
        if (bglayoit != null && bglayoit.getParent() instanceof ViewGroup) {
            ((ViewGroup) bglayoit.getParent()).removeView(bglayoit);
        }
        view = layoutInflater.inflate(R.layout.pattanerforall, null);
        forgotpassRipple = ((MaterialRippleLayout) view.findViewById(R.id.unhiderapple));
        addopenbutton = (ImageView) view.findViewById(R.id.addclickbutton);
        addopenbutton.setVisibility(View.GONE);
        bglayoit = (LinearLayout) view.findViewById(R.id.multiop);
        uparlayout = (RelativeLayout) view.findViewById(R.id.uperlayout);
        linerlayout = (LinearLayout) view.findViewById(R.id.top888_area2);
        mMessageText = (TextView) view.findViewById(R.id.pl_message_text);
        mPatternView = (PatternView) view.findViewById(R.id.pl_pattern);
        mButtonContainer = (LinearLayout) view.findViewById(R.id.pl_button_container);
        mLeftButton = (Button) view.findViewById(R.id.pl_left_button);
        mRightButton = (Button) view.findViewById(R.id.pl_right_button);
        moonimage = (ImageView) view.findViewById(R.id.moon);
        fingerprint = (ImageView) view.findViewById(R.id.fingerprint);
        animationlinearLayout = (LinearLayout) view.findViewById(R.id.maintlayout);
        mMessageText.setVisibility(View.VISIBLE);
        appiconC = (ImageView) view.findViewById(R.id.appiconset);
        appnameC = (TextView) view.findViewById(R.id.appname);
        appiconUper = (ImageView) view.findViewById(R.id.appiconuper);
        appnameUper = (TextView) view.findViewById(R.id.appnameuper);
        // Both icon and label pairs are filled in; the upper pair stays hidden until an ad is
        // shown, when hide_unhide_option or inflateAd swaps the two pairs' visibility.
        appiconC.setVisibility(View.VISIBLE);
        appiconUper.setVisibility(View.GONE);
        appnameUper.setVisibility(View.GONE);
        setimageview(appiconC);
        settextview(appnameC, pkgname);
        setimageview(appiconUper);
        settextview(appnameUper, pkgname);
        // In change-pattern mode the theme background and popup menu are skipped.
        if (!Settings.ischnagepattner) {
            SetImageTheam_Buttoncolor();
        }
        // The open-ad button is shown only when locking another app.
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }
        // Fingerprint unlock needs the saved "FINGERPRINT" flag, API 23 or later
        // (FingerprintManager), and not being in change-pattern mode.
        if (Saveboolean.getbooleandata(basePatternActivity, "FINGERPRINT")) {
            if (!Settings.ischnagepattner && Build.VERSION.SDK_INT >= 23) {
                fingerprint_chake();
            }

        }
        // The camera preview must exist before the first failed attempt, because
        // takeselfefromcamera uses the jpegCallback created in GetcameraAll_ID.
        if (Saveboolean.getbooleandata(basePatternActivity, "INTRUDERSELFE")) {
            GetcameraAll_ID();
            CameraUtility.setCamera(basePatternActivity, preview);
        }

        // When locking this app, the screen is added to the activity's own content. For other apps
        // it goes into a system overlay when the overlay check passes, and into the activity
        // content otherwise.
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            addContentView(bglayoit, params);
        } else {

            boolean oreo = ApplockUtility.chake_overlay(basePatternActivity);
            if (oreo) {
                wm.addView(bglayoit, params);
            } else {
                addContentView(bglayoit, params);
            }
        }

        // poupmenuslcick looks up popup views by id and dereferences them; a NullPointerException
        // there is ignored so the rest of the screen still works.
        try {
            poupmenuslcick();
        } catch (NullPointerException ignored) {
        }


        // A stored time of zero marks the first run, which only records the current time. Later
        // calls open FulladdDisplay when more than AdUtility.fulladstime milliseconds have passed
        // and a network is available, then restamp. For example, with an interval of 60000 and a
        // last show 90000 ms ago, the ad opens.
        if (Rate_Share_Moreapps.getLastFullAdsTime(getApplicationContext()) == 0) {
            Rate_Share_Moreapps.saveLastFullAdsTime(PatternScreen.this, System.currentTimeMillis());
        } else {
            long adstime = AdUtility.fulladstime;
            long lastfulladstime = adstime;
            if (System.currentTimeMillis() - Rate_Share_Moreapps.getLastFullAdsTime(getApplicationContext()) > lastfulladstime) {
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                    Intent in = new Intent(PatternScreen.this, FulladdDisplay.class);
                    startActivity(in);
                    Rate_Share_Moreapps.saveLastFullAdsTime(PatternScreen.this, System.currentTimeMillis());
                }
            }
        }
    }

    public void setimageview(ImageView imageView) {
        // For this app's own package, the icon is chosen by the saved activity name; a name
        // matching none of the listed ones leaves the image unchanged. Any other package gets its
        // installed launcher icon.
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("ClockActivity")) {
                imageView.setImageResource(R.drawable.i1);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("RadioActivity")) {
                imageView.setImageResource(R.drawable.i2);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("NevPrivacyActivity") || Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("Launcheractivity")) {
                imageView.setImageResource(R.drawable.bli);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("WeatherActivity")) {
                imageView.setImageResource(R.drawable.i3);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("CalculaterActivity")) {
                imageView.setImageResource(R.drawable.i4);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("ConectActivity")) {
                imageView.setImageResource(R.drawable.i5);
            }
        } else {
            Drawable icon = geticonfrompakagename(pkgname);
            imageView.setImageDrawable(icon);
        }
    }

    public void settextview(TextView textview, String pakagname) throws PackageManager.NameNotFoundException {
        // Sets the app label in white bold-asset font on one line. Labels over 12 characters
        // become the first 11 plus "..": a 15-character label shows as 13 characters. Text size is
        // 17 on screens up to 480 px wide and 20 otherwise.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager pm = getPackageManager();
        // Throws NameNotFoundException for an uninstalled package; the exception propagates out of
        // displayAlert to onResume's catch.
        ApplicationInfo ai = pm.getApplicationInfo(pakagname, PackageManager.GET_META_DATA);
        String title = (String) pm.getApplicationLabel(ai);
        if (title.length() > 12) {
            String word = title.subSequence(0, 11) + "..";
            textview.setText(word);
        } else {
            textview.setText(title);
        }
        textview.setTextColor(Color.parseColor("#ffffff"));
        textview.setMaxLines(1);
        if (width <= 480) {
            textview.setTextSize(17);
        } else {
            textview.setTextSize(20);
        }
        textview.setTypeface(custom_font);
    }

    public int getDeviceDefaultOrientation(Context context) {
        // Works out the device's natural orientation from the current rotation and configuration.
        // A landscape configuration at 0 or 180 degrees, or a portrait configuration at 90 or 270
        // degrees, means the device is naturally landscape; for example, a phone turned 90 degrees
        // and showing landscape returns portrait.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Configuration config = context.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE) || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return Configuration.ORIENTATION_PORTRAIT;
        }
    }

    ImageView fingerprint;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;

    private void fingerprint_chake() {
        // Cancels any earlier signal, so only one authenticate request is active, and keeps the
        // new signal so Home, back and onDestroy can stop listening. Lockout and missing-hardware
        // errors turn the icon red with a message, while other error codes change nothing on
        // screen. Any exception, such as a device without the service, is swallowed.
        try {
            FingerprintManager fps = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
            Finger_Utility finger_utility = new Finger_Utility();
            finger_utility.icon_visibleinvisible(fps, fingerprint, basePatternActivity);
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        int color17 = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color17);
                        mMessageText.setText(Launcheractivity.getallstring(PatternScreen.this, R.string.To_many_Attempt));
                    } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
                        int color17 = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color17);
                        mMessageText.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                    }
                    super.onAuthenticationError(errorCode, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    // A rejected finger counts toward the intruder-photo threshold just as a wrong
                    // pattern does, and the red icon and message reset to white and the draw
                    // prompt after 500 ms.
                    takeselfefromcamera();
                    int color17 = Color.parseColor("#FF1000");
                    fingerprint.setColorFilter(color17);
                    mMessageText.setText(getResources().getString(R.string.Fingerprint_not_recognized));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int color17 = Color.parseColor("#ffffff");
                            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
                            fingerprint.setColorFilter(color17);
                        }
                    }, 500);
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    super.onAuthenticationHelp(helpCode, helpString);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // The broadcast below is sent at once, while lock() and remove() wait 600 ms
                    // so the green icon is visible before the screen closes.
                    int color17 = Color.parseColor("#3BBC00");
                    fingerprint.setColorFilter(color17);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Buttonclick.isadshow = true;
                            lock();
                            remove();
                        }
                    }, 600);
                    Intent intent = new Intent();
                    intent.setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME, DataBaseUnlockapp.pakagename);
                    sendBroadcast(intent);
                    super.onAuthenticationSucceeded(result);
                }

            };

            // No crypto object, no flags and a null handler, so callbacks arrive on the main
            // thread's looper.
            fps.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!AppCheckServices.isonpausecall) {
            try {
                if (wm != null) {
                    boolean oreo1 = ApplockUtility.chake_overlay(basePatternActivity);
                    if (oreo1) {
                        wm.removeViewImmediate(view);
                    }
                    wm = null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        try {
            AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;
            displayAlert(getApplicationContext());
            handellayout();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (mCancellationSignal != null && mCancellationSignal.isCanceled() && Saveboolean.getbooleandata(basePatternActivity, "FINGERPRINT")) {
            fingerprint_chake();
        }
        mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
        // Stealth mode hides the drawn path; it is on unless the "VISIBLE_PTNER" preference is
        // true.
        mPatternView.setInStealthMode(isStealthModeEnabled());
        mPatternView.setOnPatternListener(this);
        mLeftButton.setText(R.string.cancel);
        try {
            if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    if (!pkgname.equalsIgnoreCase(getPackageName())) {
                        callNativeAds();
                    }
                }
            }

        } catch (NullPointerException ignored) {
        }
        super.onResume();
    }

    public void resize_circle(ImageView imageView) {
        // Sizes are percentages of screen width with integer division done first: at 1080 px,
        // 1080/100 is 10, so the icon becomes 170 px and the circle 290 px square.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        int size = 17 * (width / 100);
        imageView.getLayoutParams().height = size;
        imageView.getLayoutParams().width = size;
        int size1 = 29 * (width / 100);
        circleimage_view.getLayoutParams().height = size1;
        circleimage_view.getLayoutParams().width = size1;
        Drawable icon = geticonfrompakagename(pkgname);
        imageView.setImageDrawable(icon);
    }


    public void closePopView() {

        if (popView.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popView.clearAnimation();

            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);

        }
    }

    /*** update morebtn tap*/
    public void btnClickMore() {
        // Toggles the popup from its current visibility; opening switches the action view to its
        // close state and plays the scale-in animation.
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);

        }
    }

    private View pop_background;
    MaterialRippleLayout forgotpassRipple;

    private void poupmenuslcick() {

        if (!Settings.ischnagepattner) {
            actionView = (ActionView) view.findViewById(R.id.forgtpass480);
            if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
                actionView.setVisibility(View.VISIBLE);
                forgotpassRipple.setVisibility(View.VISIBLE);
            } else {
                actionView.setVisibility(View.GONE);
                forgotpassRipple.setVisibility(View.GONE);
            }
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnClickMore();
                }
            });
            set_uperoptionMenu();
        }
    }

    public void set_uperoptionMenu() {
        // Both animations pivot on the popup's top-right corner (x 1.0, y 0.0 of its own size), so
        // the menu grows from and shrinks into the button. A tap on the root layout closes the
        // popup. Only the first two entries stay visible: forgot password, and switch to password
        // lock, which is hidden when the saved password is empty.
        View view1 = view.findViewById(R.id.poupmenulayout);
        popView = view1.findViewById(R.id.layout_pop);
        AccelerateInterpolator accInterpolator = new AccelerateInterpolator();
        pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        pop_out.setDuration(durationS);
        pop_out.setInterpolator(accInterpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));

        pop_in.setDuration(durationS);
        pop_in.setInterpolator(accInterpolator);
        pop_in.setAnimationListener(new PopListener(popView, 0));
        pop_background = view1.findViewById(R.id.pop_background);
        bglayoit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopView();
            }
        });
        pop_background.setVisibility(View.INVISIBLE);
        RelativeLayout settingpopcyontainer = (RelativeLayout) view1.findViewById(R.id.sharely);
        RelativeLayout retingpop = (RelativeLayout) view1.findViewById(R.id.rately);
        RelativeLayout likecontaniner = (RelativeLayout) view1.findViewById(R.id.likelay);
        RelativeLayout conectcontaniner = (RelativeLayout) view1.findViewById(R.id.contusly);
        TextView textView1 = (TextView) view1.findViewById(R.id.textView1);
        TextView textView2 = (TextView) view1.findViewById(R.id.textView2);
        ImageView imageView1 = (ImageView) view1.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) view1.findViewById(R.id.imageView2);
        MaterialRippleLayout r22 = ((MaterialRippleLayout) view1.findViewById(R.id.r2));
        MaterialRippleLayout r33 = ((MaterialRippleLayout) view1.findViewById(R.id.r3));
        MaterialRippleLayout r44 = ((MaterialRippleLayout) view1.findViewById(R.id.r4));
        textView1.setText(getResources().getString(R.string.Forgot_Password));
        textView2.setText(getResources().getString(R.string.Switch_to_password_lock));
        imageView1.setImageResource(R.drawable.fnew);
        imageView2.setImageResource(R.drawable.spp);
        likecontaniner.setVisibility(View.GONE);
        conectcontaniner.setVisibility(View.GONE);
        r33.setVisibility(View.GONE);
        r44.setVisibility(View.GONE);
        String password = SavePasswordand_emailid.getPassword(this);
        if (password.equalsIgnoreCase("")) {
            retingpop.setVisibility(View.GONE);
            r22.setVisibility(View.GONE);
        }
        settingpopcyontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera is released before leaving for the forgot-password screen, which then
                // replaces this activity.
                Preview.relasecamera();
                Intent switchscreen = new Intent(getApplicationContext(), ForgotPassword.class);
                switchscreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switchscreen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                switchscreen.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(switchscreen);
                finish();
                closePopView();
            }
        });
        retingpop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves change-pattern mode and opens the PIN screen for this app's own package.
                Settings.ischnagepattner = false;
                Preview.relasecamera();
                Intent default_back_pattern = new Intent(getApplicationContext(), Changepincode.class);
                default_back_pattern.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                default_back_pattern.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                default_back_pattern.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                default_back_pattern.putExtra("PAKAGENAME", getPackageName());
                startActivity(default_back_pattern);
            }
        });
    }


    private void SetImageTheam_Buttoncolor() {
        // A picture theme shows its picture; a colour theme its gradient.
        if (Saveboolean.get_theamtype(PatternScreen.this).equals("TWO")) {
            animationlinearLayout.setBackground(Theamemain.getTheamPicture(PatternScreen.this));
        } else if (Saveboolean.get_color_no_theam(getApplicationContext()) > -1) {
            int colorno = Saveboolean.get_color_no_theam(PatternScreen.this);
            int[] mColorsTop = {Color.parseColor(Utility.colorname[colorno]), Color.parseColor(Utility.colorname2[colorno]), Color.parseColor(Utility.colorname3[colorno])};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mColorsTop);
            animationlinearLayout.setBackground(gd);
        }
    }

    @Override
    public void onPatternStart() {
        removeClearPatternRunnable();
        mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    private CancellationSignal mCancellationSignal;

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {

        if (isPatternCorrect(pattern)) {
            onConfirmed();
        } else {
            takeselfefromcamera();
            mMessageText.setText(R.string.pl_wrong_pattern);
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            postClearPatternRunnable();
            ViewAccessibilityCompat.announceForAccessibility(mMessageText, mMessageText.getText());
        }
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    protected boolean isStealthModeEnabled() {
        // Stealth (hidden path) is on unless the "VISIBLE_PTNER" preference is true.
        return !Saveboolean.getbooleandata(this, "VISIBLE_PTNER");
    }


    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {

        String pass = getPassword();
        return TextUtils.equals(PatternUtils.patternToSha1String(pattern), pass);
    }

    public String getPassword() {

        SharedPreferences preferences = getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return preferences.getString("PATTERNLOCK", "");
    }


    protected void onConfirmed() {
        // Order matters: the overlay is removed first, then the unlock broadcast goes out, the
        // service flag is set, this app's splash screen may be started, and the activity finishes.
        setResult(RESULT_OK);
        Buttonclick.isadshow = true;
        remove();
        Intent intent = new Intent();
        intent.setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME, DataBaseUnlockapp.pakagename);
        sendBroadcast(intent);
        AppCheckServices.openscreen = true;
        lock();
        finish();
    }

    private void lock() {
        // Restarts this app through SplashScreen with a cleared task top only when the locked
        // package is this app itself; for other apps it does nothing. It needs the "PAKAGENAME"
        // extra.
        Bundle b = getIntent().getExtras();
        String name = b.getString("PAKAGENAME");
        if (name.equalsIgnoreCase(getPackageName())) {
            Intent switchscreen = new Intent(getApplicationContext(), SplashScreen.class);
            switchscreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            switchscreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(switchscreen);
        }
    }


    private void GetcameraAll_ID() {
        // Places a camera Preview inside the overlay's frame layout and creates the callback that
        // hands captured JPEG bytes and the shortened app name to SaveImageTask.
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        frameLayout = (FrameLayout) view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                new SaveImageTask(data, getApplicationContext(), getAppname());
            }
        };
    }

    public String getAppname() {
        // Returns the locked app's label for naming the photo. Labels longer than 10 characters
        // become the first 8 plus "..": an 11-character label gives 10 characters. An unknown
        // package gives an empty string.
        String word = "";
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            String title = (String) pm.getApplicationLabel(ai);
            if (title.length() > 10) {
                word = title.subSequence(0, 8) + "..";
            } else {
                word = title;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return word;
    }

    public Camera.PictureCallback jpegCallback;

    private void takeselfefromcamera() {
        // Counts failures only while "INTRUDERSELFE" is on. A photo is taken once the count
        // exceeds the saved threshold; with a threshold of 2, the third failure triggers it. The
        // count is then set to -99999, so roughly 100000 further failures would be needed before
        // another photo from this instance.
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            incorrectAttwmpt++;
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                new TakePicture(jpegCallback, basePatternActivity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        Preview.relasecamera();
        if (basePatternActivity == this && mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        super.onDestroy();

    }

    private void handellayout() {
        // Both ad containers start hidden each time the screen is rebuilt; the ad callbacks reveal
        // whichever network succeeds.
        admobadlayout = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
    }


    @Override
    public void onAdLoaded(Ad ad) {

        if (AppCheckServices.nativeAd != null && AppCheckServices.nativeAd == ad) {
            AppCheckServices.nativeAd.unregisterView();
            hide_unhide_option();
            inflateAd(AppCheckServices.nativeAd, this);
            Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AppCheckServices.nativeAd = null;
        System.out.println("ADDTEST==fb error...");
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(PatternScreen.this);
        }

    }

    @Override
    public void onAdClicked(Ad ad) {
        System.out.println("click222");
        AppCheckServices.nativeAd = null;
        callNativeAds();
        remove();
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.openscreen = false;

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    private void facebooknativeadscall() {
        // Reuses the shared Facebook ad when it is already loaded, re-pointing its listener to
        // this activity and rebinding its views. Otherwise it starts a new load, and onAdLoaded
        // shows the result. Any exception is swallowed.
        try {
            adView = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.new_native_add_layout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
            System.out.println("click" + AppCheckServices.nativeAd);
            if (AppCheckServices.nativeAd == null) {
                fb_nativeddload();
            } else if (AppCheckServices.nativeAd.isAdLoaded()) {
                System.out.println("ADDTEST==fb call loades...");
                hide_unhide_option();
                AppCheckServices.nativeAd.setAdListener(this);
                AppCheckServices.nativeAd.unregisterView();
                inflateAd(AppCheckServices.nativeAd, this);


            } else {
                fb_nativeddload();
            }


        } catch (Exception e) {
        }
    }

    private void fb_nativeddload() {
        // Skipped while an AdMob request is outstanding. The new ad is stored in the shared
        // AppCheckServices field so later lock screens can reuse it.
        if (!IsAdmobAds) {
            System.out.println("ADDTEST==fb call...");
            IsFacebook = true;
            AppCheckServices.nativeAd = new NativeAd(this, AdUtility.FacebookNativeAdUnderID);
            AppCheckServices.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(AdUtility.hashid);
            AppCheckServices.nativeAd.loadAd(
                    NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    public void inflateAd(NativeAd nativeAd, final Context context) {
        // Rebuilds the ad view from scratch each time, after unregistering earlier views, so an ad
        // is never bound twice. Only the icon and call-to-action button are registered as
        // clickable, and the AdMob container is hidden so one network's ad shows at a time.
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);

        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);

        AppCheckServices.nativeAd.unregisterView();
        if (adView != null) {
            nativeAdLayout.removeView(adView);
        }
        adView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.new_native_add_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        nativeAdLayout.setVisibility(View.VISIBLE);
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.appiconimageview);
        TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponcerd = (TextView) adView.findViewById(R.id.textView1);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        final ImageView addopenbutton = (ImageView) adView.findViewById(R.id.cutaddbutton);
        addopenbutton.setVisibility(View.GONE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdBodyText());
        // The call-to-action button is made invisible rather than gone, so the layout keeps its
        // space when there is no action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponcerd.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.leftsideanimation);
        nativeAdLayout.startAnimation(pullanima);
        nativeAdLayout.setVisibility(View.VISIBLE);
        admobadlayout.setVisibility(View.GONE);

    }

    public void LoadNativeAdsAdmob(Activity activity) {
        // Starts a new AdMob request when there is no cached AdMob ad, no Facebook load in
        // progress and no Facebook ad, or when a Facebook ad is already loaded. Otherwise it shows
        // the cached AdMob ad, if there is one. A failed request clears the cache and falls back
        // once to Facebook, and a click clears it, hides the Facebook container, removes the
        // overlay and requests again.
        pullanima = AnimationUtils.loadAnimation(this, R.anim.leftsideanimation);
        if ((AppCheckServices.unifiedNativeAdPasswordScreen == null && IsFacebook == false && AppCheckServices.nativeAd == null) || (AppCheckServices.nativeAd != null && AppCheckServices.nativeAd.isAdLoaded())) {
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    hide_unhide_option();
                    IsAdmobAds = false;
                    // The loaded ad is kept in the shared service field so later lock screens can
                    // show it without a new request.
                    AppCheckServices.unifiedNativeAdPasswordScreen = unifiedNativeAd;
                    LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
                    AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPasswordScreen, layout);
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(layout);
                    nativeAdLayout.setVisibility(View.GONE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    admobadlayout.startAnimation(pullanima);
                    Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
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
                    AppCheckServices.unifiedNativeAdPasswordScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        facebooknativeadscall();
                    }
                    System.out.println("ADDTEST== admob error...");

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppCheckServices.unifiedNativeAdPasswordScreen = null;
                    if (nativeAdLayout != null) {
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                    remove();
                    callNativeAds();
                }
            }).build();
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("A7A28FDB1194D0236AEDBF4003C6F614")
                    .build();
            adLoader.loadAd(adRequest);
        } else {
            if (AppCheckServices.unifiedNativeAdPasswordScreen != null) {
                hide_unhide_option();
                System.out.println("ADDTEST==admob lodes...");
                LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
                AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPasswordScreen, layout);
                admobadlayout.removeAllViews();
                admobadlayout.addView(layout);
                nativeAdLayout.setVisibility(View.GONE);
                admobadlayout.setVisibility(View.VISIBLE);
                admobadlayout.startAnimation(pullanima);

            }
        }
    }

    private void callNativeAds() {
        // Reads the configured preferred network. When the last ad load is older than
        // AdUtility.Nativeadstime and a network is available, both cached ads are dropped so fresh
        // ones load; for example, an interval of 300000 with a load 400000 ms ago clears them. A
        // cached ad from the non-preferred network is still shown ahead of a new request, and an
        // unrecognised type uses Facebook.
        JsonParsing jsonParsing = new JsonParsing();
        jsonParsing.jsonparser(PatternScreen.this);
        String nativeAddType = JsonParsing.getNativeAddType();
        long adstime = AdUtility.Nativeadstime;
        long lastfulladstime = adstime;
        if (System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext()) > lastfulladstime) {
            if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                AppCheckServices.unifiedNativeAdPasswordScreen = null;
                AppCheckServices.nativeAd = null;
            }
        }
        if (Rate_Share_Moreapps.isNetworkAvaliable(PatternScreen.this, false)) {
            // Re-arms the single cross-network fallback for this round of ad requests.
            IscallOneTime = true;

            if (nativeAddType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {

                if (AppCheckServices.unifiedNativeAdPasswordScreen != null) {
                    LoadNativeAdsAdmob(this);
                } else {
                    facebooknativeadscall();
                }
            } else if (nativeAddType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {

                if (AppCheckServices.nativeAd != null) {
                    facebooknativeadscall();
                } else {
                    LoadNativeAdsAdmob(this);
                }
            } else {
                facebooknativeadscall();
            }
        }
    }

    private void hide_unhide_option() {

        if (appiconC != null) {
            appiconC.setVisibility(View.GONE);
        }
        if (appnameC != null) {
            appnameC.setVisibility(View.GONE);
        }

        if (appiconUper != null) {
            appiconUper.setVisibility(View.VISIBLE);
        }
        if (appnameUper != null) {
            appnameUper.setVisibility(View.VISIBLE);
        }

        if (circleimage_view != null) {
            circleimage_view.setVisibility(View.INVISIBLE);
        }
    }
}
