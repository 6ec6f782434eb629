/*
 * Shows the PIN unlock screen for a locked package, named by the "PAKAGENAME" intent extra, either
 * as a system overlay through WindowManager or inside this activity's own content. onResume
 * rebuilds the whole screen each time: displayAlert inflates the layout, wires the keypad to
 * Buttonclick, applies the theme and starts fingerprint and intruder-camera support, then
 * poupmenuslcick and handellayout finish the menu and ad areas. Success and failure come back
 * through the fingerprint callback or Buttonclick, and remove() tears the screen down and finishes
 * the newest instance. Much state is static and shared with AppCheckServices and the home watcher:
 * the current instance, the window manager, the root view, the package name and the cancellation
 * signal. Native ads come from Facebook or AdMob, with a single fallback to the other network when
 * a load fails.
 */
package com.telterio.applock;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.telterio.theam.Theamemain;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.mivino.IntruderSelfe.CameraUtility;
import com.mivino.IntruderSelfe.Preview;
import com.mivino.IntruderSelfe.SaveImageTask;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.serviceslock.AppCheckServices;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.zhanghai.android.patternlock.PatternScreen;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

/**
 * Implements NativeAdListener so that Facebook native ads loaded or reused here report onAdLoaded,
 * onError and onAdClicked straight to this screen.
 */
public class Changepincode extends AppCompatActivity implements NativeAdListener {

    /**
     * Keys for the broadcast sent after a fingerprint unlock. The action carries the unlocked
     * package under EXTRA_PACKAGE_NAME.
     */
    public static final String BlockedPackageName = "locked package name",
            BlockedActivityName = "locked activity name", ACTION_APPLICATION_PASSED
            = "com.echessa.designdemo.applicationpassedtest";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";


    /**
     * Newest instance, set in onCreate. Static callers such as remove(), the home watcher and the
     * ad callbacks act on whichever screen was created last.
     */
    public static Changepincode changepincode;
    ApplockUtility applockUtility;
    TextView button0, button1, button2, button3, button4, button5, button6, button7, button8, button9;
    /**
     * Keypad labels in fixed slot order. RandumKeyboard writes numbers[i] into img[i], so it must
     * be filled before that call.
     */
    TextView[] img;
    ImageView button_cler;
    /**
     * Static so the home watcher, onResume and onDestroy can reach the sensor listen. Each
     * fingerprint_chake call replaces it with a new signal.
     */
    public static CancellationSignal mCancellationSignal;
    Buttonclick buttonclick;
    TextView attemptinfo, textViewhint;
    ImageView fingerprint;

    FingerprintManager fingerprintManager;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    EditText pass;
    /**
     * Static so the next displayAlert can detach the previous root (fulllayout) before inflating a
     * new one.
     */
    public static LinearLayout layout, uperlayout, fulllayout;
    ImageView moonimage, circleimage_view;
    Typeface custom_font;
    public static Bitmap Bitmap;
    private Animation pullanima;
    /**
     * Failed fingerprint matches counted toward the intruder photo. takeselfefromcamera resets it
     * far below zero once a photo is taken.
     */
    int incorrectAttwmpt = 0;

    MaterialRippleLayout forgotpassRipple;

    PopupWindow dialog;
    ImageView fpass;

    public static View view;
    /**
     * Non-null from displayAlert until removal. remove() and onPause use it as the "screen is up"
     * flag and set it back to null.
     */
    static WindowManager wm;
    WindowManager.LayoutParams params;


    int width, height;
    FrameLayout admobadlayout;
    boolean clickbutton = true;

    /**
     * Digit shown on each keypad slot. It starts in identity order, and because the field is
     * shuffled in place, each later shuffle starts from the previous order.
     */
    int[] numbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    LinearLayout dialog_layout;

    long duration = 300;
    /**
     * Length in milliseconds of the popup menu's pop-in and pop-out scale animations.
     */
    long durationS = 160;
    float alpha = 0.3f;
    public ActionView actionView;
    private ScaleAnimation pop_in;
    private ScaleAnimation pop_out;
    private View pop_background;
    private View popView;
    boolean issetcolor = false;

    TextView appnameC, appnameUper;
    ImageView addopenbutton;

    /**
     * Mark an ad request in flight. IsAdmobAds true stops fb_nativeddload from starting, and
     * IsFacebook true stops LoadNativeAdsAdmob from starting a fresh request when nothing is
     * cached.
     */
    public static boolean IsAdmobAds, IsFacebook;
    public SurfaceView surfaceView;
    public Camera.PictureCallback jpegCallback;
    public Preview preview;
    FrameLayout frameLayout;
    ImageView appiconC, appiconUper;
    /**
     * Package being unlocked. When it equals this app's own package, the screen protects the app
     * itself: it goes into this activity's content, the forgot-password menu shows and ads are
     * skipped.
     */
    static String pkgname = "";
    private LinearLayout adView;
    /**
     * Allows one fallback to the other ad network per round. callNativeAds and onCreate set it to
     * true, and the first fallback clears it.
     */
    static boolean IscallOneTime = true;
    private NativeAdLayout nativeAdLayout;

    /**
     * Sets no content here; the visible screen is built in onResume through displayAlert. The ad
     * flags are reset, and any open pattern lock screen is closed so only one lock screen stays
     * up.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changepincode = this;

        IsAdmobAds = false;
        IsFacebook = false;
        IscallOneTime = true;
        PatternScreen.remove();
        if (PatternScreen.basePatternActivity != null) {
            PatternScreen.basePatternActivity.finish();
        }

        applockUtility = new ApplockUtility(changepincode);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= 21) {
            Window wf = getWindow();
            wf.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            wf.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            wf.setStatusBarColor(Color.parseColor("#000000"));
        }

        try {
            if (Build.VERSION.SDK_INT >= 11) {
                getActionBar().hide();
            }
        } catch (Exception e) {

        }
        new Firebase(changepincode).reddatafrom_firebase();
        // A home press or long press cancels any fingerprint listen and calls remove(), which also
        // finishes this activity, so the lock does not linger over the launcher.
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                Changepincode.remove();
            }

            @Override
            public void onHomeLongPressed() {
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                Changepincode.remove();
            }
        });

        mHomeWatcher.startWatch();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        return super.dispatchKeyEvent(e);
    }

    @Override
    public void onBackPressed() {
        // From API 19 up, back sends the user to the home screen instead of the locked app and
        // tears the lock down. At API 18 and below, back is ignored.
        if (Build.VERSION.SDK_INT > 18) {
            super.onBackPressed();
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }

            Intent startMain = new Intent();
            startMain.setAction(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);

            finish();
            remove();
            KillAllActivity.chake_and_kill_activity();

        }

    }

    /**
     * Reads the stored pattern from a private preferences file and returns "" when none is saved.
     */
    public String getPassword(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return prefs.getString("PATTERNLOCK", "");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Skipped while AppCheckServices.isonpausecall is set. Otherwise the view is removed only
        // in the same cases remove() uses, and wm is cleared either way, so a later remove()
        // neither removes nor finishes.
        if (!AppCheckServices.isonpausecall) {
            try {
                if (wm != null) {
                    if (ApplockUtility.chake_overlay(changepincode) || pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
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
        // displayAlert must run first, because poupmenuslcick and handellayout look up views
        // inside the view it inflates. The ad loading below needs the containers that handellayout
        // found.
        try {

            AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;
            displayAlert(getApplicationContext());
            poupmenuslcick();
            handellayout();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A canceled signal, for example after a home press, means the sensor is no longer
        // listening, so listening is restarted while the fingerprint setting is on.
        if (mCancellationSignal != null && Saveboolean.getbooleandata(changepincode, "FINGERPRINT")) {
            if (mCancellationSignal.isCanceled()) {
                fingerprint_chake();
            }
        }
        try {
            // No ads for the in-call UI or for this app's own lock. A NullPointerException from
            // the ad chain is swallowed so onResume still completes.
            if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                if (!pkgname.equalsIgnoreCase("com.android.incallui") && !pkgname.equalsIgnoreCase(getPackageName())) {
                    callNativeAds();
                }
            }
        } catch (NullPointerException ex) {

        }
        super.onResume();
    }


    /**
     * Builds and attaches a new lock view. NameNotFoundException from settextview propagates,
     * which stops the build before anything is attached.
     */
    public void displayAlert(Context context) throws PackageManager.NameNotFoundException, IOException {


        // Detaches any view left from an earlier call. If wm was still set, this also finishes the
        // current instance through remove().
        remove();
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int LAYOUT_FLAG;
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
        // NOT_FOCUSABLE keeps key input away from it. The size is then overwritten with the full
        // display size measured in onCreate, and format -3 is PixelFormat.TRANSLUCENT.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
        params.screenOrientation = SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.format = -3;
        params.gravity = Gravity.CENTER;
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());

        issetcolor = false;

        // The static root from an earlier build may still sit in a parent. It is detached so it
        // does not stay on screen once the field points at the new layout.
        if (fulllayout != null && fulllayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) fulllayout.getParent()).removeView(fulllayout);
        }
        view = inflater.inflate(R.layout.lockscreen, null);

        layout = (LinearLayout) view.findViewById(R.id.maintlayout);
        uperlayout = (LinearLayout) view.findViewById(R.id.upercolorlayout);
        fulllayout = (LinearLayout) view.findViewById(R.id.multiop);

        // Requires intent extras holding "PAKAGENAME". A missing bundle throws a
        // NullPointerException, which onResume does not catch.
        pkgname = getIntent().getExtras().getString("PAKAGENAME");
        addopenbutton = (ImageView) view.findViewById(R.id.addclickbutton);
        addopenbutton.setVisibility(View.GONE);

        forgotpassRipple = (MaterialRippleLayout) view.findViewById(R.id.unhiderapple);
        buttonclick = new Buttonclick();
        button0 = (TextView) view.findViewById(R.id.pin_btn0);
        button1 = (TextView) view.findViewById(R.id.pin_btn1);
        button2 = (TextView) view.findViewById(R.id.pin_btn2);
        button3 = (TextView) view.findViewById(R.id.pin_btn3);

        button4 = (TextView) view.findViewById(R.id.pin_btn4);
        button5 = (TextView) view.findViewById(R.id.pin_btn5);
        button6 = (TextView) view.findViewById(R.id.pin_btn6);

        button7 = (TextView) view.findViewById(R.id.pin_btn7);
        button8 = (TextView) view.findViewById(R.id.pin_btn8);
        button9 = (TextView) view.findViewById(R.id.pin_btn9);
        button_cler = (ImageView) view.findViewById(R.id.number_button_clear);
        moonimage = (ImageView) view.findViewById(R.id.moon);
        pass = (EditText) view.findViewById(R.id.passcode);

        attemptinfo = (TextView) view.findViewById(R.id.attempt);
        textViewhint = (TextView) view.findViewById(R.id.textViewhint);
        fingerprint = (ImageView) view.findViewById(R.id.fingerprint);

        pass.setTransformationMethod(new CustomTextWatcher());

        appiconC = (ImageView) view.findViewById(R.id.appiconset);
        appnameC = (TextView) view.findViewById(R.id.appname);

        appiconUper = (ImageView) view.findViewById(R.id.appiconuper);
        appnameUper = (TextView) view.findViewById(R.id.appnameuper);

        // Starting state: the centred app icon and name are shown and the upper ones hidden.
        // hide_unhide_option swaps them once an ad appears.
        appiconC.setVisibility(View.VISIBLE);
        appiconUper.setVisibility(View.GONE);
        appnameUper.setVisibility(View.GONE);

        setimageview(appiconC);
        settextview(appnameC, pkgname);
        setimageview(appiconUper);
        settextview(appnameUper, pkgname);


        img = new TextView[]{button0, button1, button2, button3, button4, button5, button6
                , button7, button8, button9};

        // Relies on img being built just above. The keypad is then handed to Buttonclick, which
        // handles digit entry, clearing and the attempt and hint labels.
        RandumKeyboard();
        buttonclick.allbuttonclick(button0, button1, button2, button3, button4, button5, button6
                , button7, button8, button9, button_cler, pass, changepincode, "Changepincode", attemptinfo, textViewhint);
        SetImageTheam_Buttoncolor();

        // Paces full-screen ads. The first run only stores the time. Later runs open
        // FulladdDisplay when more than AdUtility.fulladstime ms have passed and the network is
        // up, then restart the clock. For example, a 60000 ms interval with the last ad 90000 ms
        // ago shows one.
        if (Rate_Share_Moreapps.getLastFullAdsTime(getApplicationContext()) == 0) {
            Rate_Share_Moreapps.saveLastFullAdsTime(this, System.currentTimeMillis());
        } else {
            long fulladstime = AdUtility.fulladstime;
            if ((System.currentTimeMillis() - Rate_Share_Moreapps.getLastFullAdsTime(getApplicationContext())) > fulladstime) {
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                    startActivity(new Intent(this, FulladdDisplay.class));
                    Rate_Share_Moreapps.saveLastFullAdsTime(this, System.currentTimeMillis());
                }
            }
        }
        // The button is visible only when another app is being unlocked.
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }
        /* ##...............Call Fingeripaint.........####*/
        if (Saveboolean.getbooleandata(changepincode, "FINGERPRINT")) {
            // FingerprintManager exists only from API 23 (M), so older devices skip fingerprint
            // even when the setting is on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprint_chake();
            }
        }

        // Builds the camera preview before any failed attempt, so jpegCallback is ready when
        // takeselfefromcamera fires.
        if (Saveboolean.getbooleandata(Changepincode.changepincode, "INTRUDERSELFE")) {
            GetcameraAll_ID();
            CameraUtility.setCamera(this, preview);
        }


        // Own package goes into this activity's content. Another package goes into a system
        // overlay when chake_overlay allows it, and falls back to the activity content otherwise.
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            addContentView(fulllayout, params);
        } else if (ApplockUtility.chake_overlay(changepincode)) {
            wm.addView(fulllayout, params);
        } else {
            addContentView(fulllayout, params);
        }
    }

    /**
     * Static so the home watcher and ad callbacks can call it. It only acts while wm is set; if
     * removeViewImmediate throws, the catch skips the clearing of wm and the finish.
     */
    public static void remove() {
        try {

            if (wm != null) {
                if (ApplockUtility.chake_overlay(changepincode) || pkgname.equalsIgnoreCase(changepincode.getPackageName())) {
                    wm.removeViewImmediate(view);
                }

                wm = null;
                changepincode.finish();

            }


        } catch (Exception e) {

            System.out.println();
        }
    }


    /**
     * For this app's own package, the icon is chosen by the activity name saved in Saveboolean,
     * and unmatched names leave the view's current image. Other packages show their own launcher
     * icon from ApplockUtility.
     */
    public void setimageview(ImageView setimage) {

        if (pkgname.equalsIgnoreCase("" + getPackageName())) {
            if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("ClockActivity")) {
                setimage.setImageResource(R.drawable.i1);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("RadioActivity")) {
                setimage.setImageResource(R.drawable.i2);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("NevPrivacyActivity")
                    || Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("Launcheractivity")) {
                setimage.setImageResource(R.drawable.bli);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("WeatherActivity")) {
                setimage.setImageResource(R.drawable.i3);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("CalculaterActivity")) {
                setimage.setImageResource(R.drawable.i4);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("ConectActivity")) {
                setimage.setImageResource(R.drawable.i5);
            }
        } else {
            Drawable icon = applockUtility.geticonfrompakagename(pkgname);
            setimage.setImageDrawable(icon);
        }
    }

    /**
     * Also refreshes width and height from the display. Labels longer than 12 characters keep 11
     * and get "...", so "Calculator Pro" (14) becomes "Calculator ...". Text size is 15 at widths
     * up to 480 px and 18 above.
     */
    public void settextview(TextView nametext, String packagename) throws PackageManager.NameNotFoundException {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager packageManager = getPackageManager();
        // Throws NameNotFoundException when the package is not installed, which aborts
        // displayAlert.
        ApplicationInfo applicationInformation = packageManager.getApplicationInfo(packagename, PackageManager.GET_META_DATA);
        String applicationName = (String) packageManager.getApplicationLabel(applicationInformation);
        if (applicationName.length() > 12) {
            applicationName = applicationName.subSequence(0, 11) + "...";
            nametext.setText(applicationName);
        } else {
            nametext.setText(applicationName);
        }
        nametext.setTextColor(Color.parseColor("#ffffff"));
        nametext.setMaxLines(1);
        if (width <= 480) {
            nametext.setTextSize(15);
        } else {
            nametext.setTextSize(18);
        }

        nametext.setTypeface(custom_font);
    }

    /**
     * Replaces the static signal with a new one before each listen, so cancelling an older signal
     * does not stop this one. Any exception during setup or authenticate is swallowed, leaving PIN
     * entry as the only way in.
     */
    private void fingerprint_chake() {
        try {
            fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(FINGERPRINT_SERVICE);
            Finger_Utility finger = new Finger_Utility();
            finger.icon_visibleinvisible(fingerprintManager, fingerprint, changepincode);
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Errors are told apart by error code. Any other error
                    // leaves the screen unchanged.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        String attampstring = Launcheractivity.getallstring(changepincode, R.string.To_many_Attempt);
                        attemptinfo.setText(attampstring);
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        textViewhint.setVisibility(View.INVISIBLE);
                        pass.setText("");
                    } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        String attampstring = getResources().getString(R.string.Fingerprint_hardware_not_available);
                        attemptinfo.setText(attampstring);
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        textViewhint.setVisibility(View.INVISIBLE);
                        pass.setText("");
                    }
                    super.onAuthenticationError(errorCode, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    // Counts toward the intruder photo before showing the red icon and message.
                    // After 500 ms the icon turns white again and the PIN field and hint return
                    // with the field emptied.
                    takeselfefromcamera();
                    int color = Color.parseColor("#FF1000");
                    fingerprint.setColorFilter(color);
                    String attampstring = getResources().getString(R.string.Fingerprint_not_recognized);
                    attemptinfo.setText(attampstring);
                    attemptinfo.setVisibility(View.VISIBLE);
                    pass.setVisibility(View.INVISIBLE);
                    textViewhint.setVisibility(View.INVISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int color = Color.parseColor("#ffffff");
                            fingerprint.setColorFilter(color);
                            attemptinfo.setText("Wrong Finger");
                            attemptinfo.setVisibility(View.INVISIBLE);
                            pass.setVisibility(View.VISIBLE);
                            textViewhint.setVisibility(View.VISIBLE);
                            pass.setText("");
                        }
                    }, 500);
                    super.onAuthenticationFailed();

                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // Shows green at once. After 600 ms, lock() reopens the app's splash screen
                    // for the app's own package and remove() drops the screen. The broadcast goes
                    // out immediately, using DataBaseUnlockapp.pakagename rather than pkgname.
                    int color = Color.parseColor("#3BBC00");
                    fingerprint.setColorFilter(color);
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

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                }
            };
            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
        } catch (Exception ex) {
            System.out.println("");
        }

    }

    /**
     * Fisher–Yates shuffle in place: walking down from the last slot, each slot i swaps with a
     * random index in 0..i. For a length of 10, i = 9 picks from 0–9 and i = 1 picks from 0–1.
     */
    static void shuffleArray(int[] array) {
        Random rnd = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            int a = array[index];
            array[index] = array[i];
            array[i] = a;
        }
    }

    /**
     * Shuffles only when RANDOM_KEYBOARD is on, then labels slot i with numbers[i]. For example,
     * if the shuffled array starts [3, 0, …], button0 shows "3" and button1 shows "0". The order
     * is also printed to standard output.
     */
    private void RandumKeyboard() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "RANDOM_KEYBOARD")) {
            shuffleArray(numbers);
        }
        for (int i = 0; i < numbers.length; i++) {
            System.out.print(numbers[i] + " ");
            if (numbers[i] == 0) {
                img[i].setText("0");
            } else if (numbers[i] == 1) {
                img[i].setText("1");
            } else if (numbers[i] == 2) {
                img[i].setText("2");
            } else if (numbers[i] == 3) {
                img[i].setText("3");
            } else if (numbers[i] == 4) {
                img[i].setText("4");
            } else if (numbers[i] == 5) {
                img[i].setText("5");
            } else if (numbers[i] == 6) {
                img[i].setText("6");
            } else if (numbers[i] == 7) {
                img[i].setText("7");
            } else if (numbers[i] == 8) {
                img[i].setText("8");
            } else if (numbers[i] == 9) {
                img[i].setText("9");
            }
        }

    }

    /**
     * Needs set_uperoptionMenu to have run first, since popView and the animations are set there.
     * The more icon returns and pop_out plays.
     */
    public void closePopView() {
        if (popView.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the popup: it closes when visible, otherwise it shows the close icon, plays pop_in
     * and shows the dim background.
     */
    public void btnClickMore() {
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the popup menu, then shows its trigger and the forgot-password ripple only when this
     * app itself is locked.
     */
    private void poupmenuslcick() {
        set_uperoptionMenu();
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


    }

    /**
     * Both scale animations pivot on the view's top-right corner (X at 1 and Y at 0 relative to
     * self), so the menu grows from and shrinks into that corner.
     */
    public void set_uperoptionMenu() {

        RelativeLayout sharely, rately, likelay, contusly;
        View v;
        TextView textView2, textView1;
        ImageView imageView2, imageView1;
        MaterialRippleLayout r2, r3, r4;
        v = view.findViewById(R.id.poupmenulayout);
        popView = (View) v.findViewById(R.id.layout_pop);
        Interpolator accelerator = new AccelerateInterpolator();
        pop_out = new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);

        pop_in = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);

        pop_out.setDuration(durationS);
        pop_out.setInterpolator(accelerator);
        pop_out.setAnimationListener(new PopListener(popView, 1));

        pop_in.setDuration(durationS);
        pop_in.setInterpolator(accelerator);
        pop_in.setAnimationListener(new PopListener(popView, View.VISIBLE));


        pop_background = (View) v.findViewById(R.id.pop_background);
        // A tap anywhere on the root closes an open menu.
        fulllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopView();
            }
        });

        pop_background.setVisibility(View.INVISIBLE);
        sharely = (RelativeLayout) v.findViewById(R.id.sharely);
        rately = (RelativeLayout) v.findViewById(R.id.rately);
        likelay = (RelativeLayout) v.findViewById(R.id.likelay);
        contusly = (RelativeLayout) v.findViewById(R.id.contusly);


        textView1 = (TextView) v.findViewById(R.id.textView1);
        textView2 = (TextView) v.findViewById(R.id.textView2);
        imageView1 = (ImageView) v.findViewById(R.id.imageView1);
        imageView2 = (ImageView) v.findViewById(R.id.imageView2);
        r2 = (MaterialRippleLayout) v.findViewById(R.id.r2);
        r3 = (MaterialRippleLayout) v.findViewById(R.id.r3);
        r4 = (MaterialRippleLayout) v.findViewById(R.id.r4);
        textView1.setText(getResources().getString(R.string.Forgot_Password));
        textView2.setText(getResources().getString(R.string.Switch_to_Pattern_lock));

        imageView1.setImageResource(R.drawable.fnew);
        imageView2.setImageResource(R.drawable.spp);

        // Only two rows are used: forgot password (sharely) and switch to pattern lock (rately).
        // The other rows and their ripples stay hidden.
        likelay.setVisibility(View.GONE);
        contusly.setVisibility(View.GONE);
        r3.setVisibility(View.GONE);
        r4.setVisibility(View.GONE);
        // No pattern set yet: hide the switch-to-pattern option
        if (SampleSetPatternActivity.getPassword(changepincode).equalsIgnoreCase("")) {
            rately.setVisibility(View.GONE);
            r2.setVisibility(View.GONE);
        }
        // Frees the camera before leaving so the forgot-password screen does not run with the
        // intruder preview holding it.
        sharely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preview.relasecamera();
                Intent intent1 = new Intent(Changepincode.this.getApplicationContext(), ForgotPassword.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent1);
                finish();
                closePopView();
            }
        });


        // Frees the camera, then opens the pattern screen for this app's own package. This screen
        // is not finished here; onCreate of this class closes an open pattern screen the other way
        // round.
        rately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preview.relasecamera();
                Settings.ischnagepattner = false;
                Intent intent2 = new Intent(Changepincode.this.getApplicationContext(), PatternScreen.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent2.putExtra("PAKAGENAME", getPackageName());
                startActivity(intent2);
            }
        });


    }


    /**
     * Only layout's background is set here. An unset theme (colour index -1) keeps the XML
     * background.
     */
    private void SetImageTheam_Buttoncolor() {

        // A picture theme shows its picture; a colour theme its gradient.
        if (Saveboolean.get_theamtype(changepincode).equals("TWO")) {
            layout.setBackground(Theamemain.getTheamPicture(changepincode));
        } else if (Saveboolean.get_color_no_theam(getApplicationContext()) > -1) {
            // The same index picks one entry from each of the three colour arrays, forming a
            // top-to-bottom gradient.
            int tname = Saveboolean.get_color_no_theam(changepincode);
            int color1 = Color.parseColor(Utility.colorname[tname]);
            int color2 = Color.parseColor(Utility.colorname2[tname]);
            int color3 = Color.parseColor(Utility.colorname3[tname]);
            int[] colors = {color1, color2, color3};
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors);
            layout.setBackground(gd);
        }
    }

    //#####################..........Lock_Applock_activity........################
    private void lock() {
        // Rereads the extra rather than the static field. For this app's own package, it restarts
        // at the splash screen with NEW_TASK and CLEAR_TOP. For other packages, nothing starts,
        // and remove() simply uncovers the locked app.
        String pkgname = getIntent().getExtras().getString("PAKAGENAME");
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    /**
     * Adds a full-size Preview (-1 means match_parent) into the layout's frame. jpegCallback hands
     * the JPEG bytes and the shortened app name to SaveImageTask.
     */
    private void GetcameraAll_ID() {


        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(-1, -1));
        frameLayout = (FrameLayout) view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        preview.setKeepScreenOn(true);

        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                new SaveImageTask(data, getApplicationContext(), getAppname());

            }
        };
    }

    /**
     * Shortened label used with intruder photos. Labels over 10 characters keep 8 and get "..", so
     * "Messenger Lite" becomes "Messenge..". Unknown packages give "".
     */
    public String getAppname() {
        String applicationLabel = "";
        try {
            PackageManager mPackageManager = getPackageManager();
            ApplicationInfo applicationInformation = mPackageManager.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            applicationLabel = (String) mPackageManager.getApplicationLabel(applicationInformation);
            if (applicationLabel.length() > 10) {
                applicationLabel = applicationLabel.subSequence(0, 8) + "..";
            }
        } catch (PackageManager.NameNotFoundException ex) {
            applicationLabel = "";
        }
        return applicationLabel;
    }

    /**
     * With a threshold of 2, failures 1 and 2 do nothing, and the third (3 > 2) takes a photo. The
     * counter is then set to -99999, so the same screen will not take another photo in any
     * practical number of attempts.
     */
    private void takeselfefromcamera() {

        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            int incorrectpass = Saveboolean.get_incorrectpass(getApplicationContext());
            if (++incorrectAttwmpt > incorrectpass) {
                incorrectAttwmpt = -99999;
                new TakePicture(jpegCallback, changepincode);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels only when this is still the newest instance, so destroying an old screen does
        // not stop a newer screen's fingerprint listen.
        Preview.relasecamera();
        if (changepincode == this && mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        super.onDestroy();
    }

    private void handellayout() {
        // Both ad containers start hidden and are shown only by whichever network delivers an ad.
        admobadlayout = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);

    }


    @Override
    public void onAdClicked(Ad ad) {
        // A click drops the cached Facebook ad and requests the next one before removing the
        // screen. It then clears the AppCheckServices package and open-screen state.
        System.out.println("click222");
        AppCheckServices.nativeAd = null;
        callNativeAds();
        remove();
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.openscreen = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Only the ad currently cached in AppCheckServices is shown, so a late load from a
        // replaced ad is ignored. The save time drives the refresh interval in callNativeAds.
        if (AppCheckServices.nativeAd != null) {

            if (AppCheckServices.nativeAd == ad) {
                // Unregister last ad
                AppCheckServices.nativeAd.unregisterView();

                hide_unhide_option();
                inflateAd(AppCheckServices.nativeAd, this);
                Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
            }
        }

    }


    @Override
    public void onError(Ad ad, AdError adError) {
        // Drops the failed ad and, once per round, falls back to AdMob.
        AppCheckServices.nativeAd = null;
        System.out.println("ADDTEST==fb error...");
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(changepincode);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }


    //....................FB_Native_Ads...................//

    private void facebooknativeadscall() {
        // Adds the ad layout to its container, then reuses a loaded cached ad by pointing its
        // listener at this screen, or starts a new load. Any exception is ignored, leaving the ad
        // area hidden.
        try {

            adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.new_native_add_layout, nativeAdLayout, false);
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

        } catch (Exception ex) {

        }
    }


    private void fb_nativeddload() {
        // Skipped while an AdMob request is in flight. The new ad is stored statically so later
        // lock screens can reuse it, and MediaCacheFlag.ALL caches its media before onAdLoaded.
        if (!IsAdmobAds) {
            System.out.println("ADDTEST==fb call...");
            IsFacebook = true;
            AppCheckServices.nativeAd = new NativeAd(this, AdUtility.FacebookNativeAdUnderID);
            AppCheckServices.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(AdUtility.hashid);
            AppCheckServices.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }

    }

    /**
     * Moves the app identity to the upper bar, then replaces the container's contents with a fresh
     * ad view. Only the icon and call-to-action are registered as clickable, and clicks come back
     * to onAdClicked here. The AdMob container is hidden so only one network shows.
     */
    public void inflateAd(NativeAd nativeAd, final Context mycontext) {
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);

        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);
        AppCheckServices.nativeAd.unregisterView();
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.new_native_add_layout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        nativeAdLayout.setVisibility(View.VISIBLE);

        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIconView = (AdIconView) adView.findViewById(R.id.appiconimageview);
        TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.textView1);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        ImageView cutaddbutton = (ImageView) adView.findViewById(R.id.cutaddbutton);
        cutaddbutton.setVisibility(View.GONE);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIconView, clickableViews);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.leftsideanimation);
        nativeAdLayout.startAnimation(pullanima);
        nativeAdLayout.setVisibility(View.VISIBLE);
        admobadlayout.setVisibility(View.GONE);


    }

    public void LoadNativeAdsAdmob(final Activity activity) {
        pullanima = AnimationUtils.loadAnimation(this, R.anim.leftsideanimation);
        // A fresh request is made when nothing is cached and no Facebook load is in flight, or
        // when a loaded Facebook ad exists. Otherwise a cached AdMob ad is redisplayed. With a
        // Facebook load pending and nothing cached, nothing happens.
        if ((AppCheckServices.unifiedNativeAdPasswordScreen == null && !IsFacebook && AppCheckServices.nativeAd == null) ||
                (AppCheckServices.nativeAd != null && AppCheckServices.nativeAd.isAdLoaded())) {
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd mnativeAd) {
                    // Stores the ad statically for reuse by later screens, shows it instead of the
                    // Facebook container, and records the time for the refresh interval.
                    hide_unhide_option();
                    IsAdmobAds = false;
                    AppCheckServices.unifiedNativeAdPasswordScreen = mnativeAd;
                    LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
                    AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPasswordScreen, adView);
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(adView);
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
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Clears the cache and, once per round, falls back to Facebook.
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
                    // Drops the clicked ad and hides the Facebook container. It removes the screen
                    // before requesting the next ad, the reverse of the Facebook click path.
                    super.onAdClicked();
                    AppCheckServices.unifiedNativeAdPasswordScreen = null;
                    if (nativeAdLayout != null) {
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                    remove();
                    callNativeAds();
                }
            }).build().loadAd(new AdRequest.Builder().addTestDevice("A7A28FDB1194D0236AEDBF4003C6F614").build());

        } else if (AppCheckServices.unifiedNativeAdPasswordScreen != null) {

            hide_unhide_option();
            System.out.println("ADDTEST==admob lodes...");
            LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
            AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPasswordScreen, adView);
            admobadlayout.removeAllViews();
            admobadlayout.addView(adView);

            nativeAdLayout.setVisibility(View.GONE);
            admobadlayout.setVisibility(View.VISIBLE);
            admobadlayout.startAnimation(pullanima);

        }
    }

    private void callNativeAds() {
        // Reads the configured native ad type. The refresh check below compares the time since an
        // ad was last shown with AdUtility.Nativeadstime: with 30000 ms and an ad shown 45000 ms
        // ago, both caches are cleared so fresh ads load.
        new JsonParsing();
        JsonParsing.jsonparser(changepincode);
        String mobileadstype = JsonParsing.getNativeAddType();


        long addNativeAdstime = AdUtility.Nativeadstime;
        if (System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext()) > addNativeAdstime) {
            if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                AppCheckServices.unifiedNativeAdPasswordScreen = null;
                AppCheckServices.nativeAd = null;
            }
        }
        // Each round allows one fallback again. A network with a cached ad is preferred over the
        // configured one: a Facebook setting with an AdMob ad cached shows AdMob, an AdMob setting
        // with a Facebook ad cached shows Facebook, and any other type goes to Facebook.
        if (Rate_Share_Moreapps.isNetworkAvaliable(changepincode, false)) {
            IscallOneTime = true;
            if (mobileadstype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                if (AppCheckServices.unifiedNativeAdPasswordScreen != null) {
                    LoadNativeAdsAdmob(changepincode);
                } else {
                    facebooknativeadscall();
                }
            } else if (mobileadstype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                if (AppCheckServices.nativeAd != null) {
                    facebooknativeadscall();
                } else {
                    LoadNativeAdsAdmob(changepincode);
                }
            } else {
                facebooknativeadscall();
            }
        }
    }

    /**
     * Gives the ad room by moving the app icon and name from the centre to the upper bar. The null
     * checks let ad callbacks run before these views have been looked up.
     */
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
