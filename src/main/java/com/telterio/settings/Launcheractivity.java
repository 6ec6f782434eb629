/*
 * Entry screen that decides what the user sees first. It applies the saved language, resets shared
 * static flags, then picks one of three layouts or hands off to a lock screen. With storage and
 * camera granted and no saved password or pattern, it shows lock-type setup once the terms were
 * accepted (the ISTC flag), or the terms screen otherwise; with a password or pattern saved it
 * opens the pattern or PIN lock. Without those permissions it shows the permission screen, or the
 * terms first if they were never accepted. Accepting the terms and granting permissions both
 * restart this activity so onCreate picks again.
 */
package com.telterio.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrera.com.FulladdDisplay;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.allarrylist.Firebase;
import com.telterio.allarrylist.FontUtility;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Buttonclick;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.HomeWatcher;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.OnHomePressedListener;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.PermationChake;
import com.mivino.IntruderSelfe.HackAppPakageDB;
import com.renbeza.loginscreen.Setpassword;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import me.zhanghai.android.patternlock.PatternScreen;

public class Launcheractivity extends Activity {
    LinearLayout uplayou_locktype, botttom, botttom_locktype, botttom_per;
    /**
     * Public static flags, all set back to true on every onCreate.
     */
    public static boolean ISpouponace = true, ISShowAds = true, IsOpenBatteryoptimizator = true, IsOpenOverDrawList = true;
    PermationChake permationChake;
    TextView welcomTextview, welcomTextview_locktype;
    ImageView cirelImageview, cirelImageview_locktype, cirelImageview_per;
    /**
     * Last created instance, used as the Activity for permission requests, dialogs and saved
     * flags.
     */
    public static Launcheractivity launcheractivity;
    MaterialRippleLayout patternMaterialRippleLayout, passMaterialRippleLayout, fngrMaterialRippleLayout;
    SwitchCompat finger_printlock;
    Finger_Utility faFinger_Utility;
    Button assessbutton;
    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    int STORAGE_PERMISSION_CODE = 23;
    FontUtility fontUtility;
    public static NativeAd nativeAd;
    public static UnifiedNativeAd unifiedNativeAdAdoutScreen;
    public static String testid = "YOUR_TEST_DEVICE_ID";
    /**
     * Cleared to null on every onCreate.
     */
    public static Drawable custamne_im_d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before any setContentView, so the chosen layout inflates its
        // strings in that locale.
        Change_language_app();
        fontUtility = new FontUtility();
        launcheractivity = this;
        ISpouponace = true;
        ISShowAds = true;
        IsOpenBatteryoptimizator = true;
        IsOpenOverDrawList = true;
        // A full-screen ad left from an earlier screen is destroyed before this one starts.
        if (FulladdDisplay.fulladdDisplay != null) {
            FulladdDisplay.fulladdDisplay.distroyAds();
        }
        FontUtility.LoadFont(Launcheractivity.this);
        deletesavefile();
        actiobar();
        new Firebase(launcheractivity).reddatafrom_firebase();
        permationChake = new PermationChake();
        Utility.openfolerlist_handel = new ArrayList<>();
        AssibilityServicsDilog.startservices(launcheractivity);
        custamne_im_d = null;

        KillAllActivity.kill_activity(this);
        // Storage and camera must both be granted before either the lock-type setup or the lock
        // screen can be reached.
        if (permationChake.isReadStorageAllowed(getApplicationContext()) &&
                permationChake.isCameraAllowed(getApplicationContext())) {
            // Empty strings from both stores mean neither a password nor a pattern has been set
            // yet.
            if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")
                    && SampleSetPatternActivity.getPassword(launcheractivity).equalsIgnoreCase("")) {
                if (Saveboolean.getbooleandata(getApplicationContext(), "ISTC")) {
                    setContentView(R.layout.locktype_layout);
                    locktype_option();
                } else {
                    setContentView(R.layout.terme_and_condation);
                    privacy_policy_layout();
                }
            } else {
                // A password or pattern already exists, so the user must unlock instead of seeing
                // setup.
                blockActivity(Launcheractivity.this.getPackageName());
            }
        } else {
            // Permissions are missing; the permission screen appears only after the terms were
            // accepted.
            if (Saveboolean.getbooleandata(getApplicationContext(), "ISTC")) {
                setContentView(R.layout.permationlayout);
                permation_Button_Handler();
            } else {
                setContentView(R.layout.terme_and_condation);
                privacy_policy_layout();
            }
        }
        // Pressing or long-pressing Home finishes this screen, so it is not left open in the
        // background.
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                finish();
            }

            @Override
            public void onHomeLongPressed() {
                finish();
            }
        });
        mHomeWatcher.startWatch();

    }

    /**
     * LOCKTYPE true opens the pattern lock, otherwise the PIN screen. Both carry this app's
     * package in PAKAGENAME and need NEW_TASK because the intent is built on the application
     * context.
     */
    private void blockActivity(String mlockpackage_name) {
        if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
            // Tells the pattern screen it is opened to unlock, not to change the pattern.
            Settings.ischnagepattner = false;
            SplashScreen.isforgotpass = true;
            Buttonclick.isadshow = false;
            Intent i = new Intent(getApplicationContext(), PatternScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("PAKAGENAME", getPackageName());
            startActivity(i);
        } else {
            Buttonclick.isadshow = false;
            SplashScreen.isforgotpass = true;
            Intent i = new Intent(getApplicationContext(), Changepincode.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("PAKAGENAME", getPackageName());
            startActivity(i);
        }
    }

    /**
     * Wires the permission screen. Its single button either requests the permissions in-app or
     * opens the system settings page.
     */
    private void permation_Button_Handler() {
        botttom_per = (LinearLayout) findViewById(R.id.l2);
        cirelImageview_per = (ImageView) findViewById(R.id.imageView12);
        TextView textView = (TextView) findViewById(R.id.textView3);
        textView.setMovementMethod(new ScrollingMovementMethod());
        cirelImageview_per.setImageResource(R.drawable.circelahap_tc_acces);
        assessbutton = (Button) findViewById(R.id.eccessbutton2);
        MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) findViewById(R.id.eccessbutton);
        // The saved DONT_ASK_AGAIN flag picks the label, and the label later decides what a tap
        // does.
        if (Saveboolean.getbooleandata(launcheractivity, "DONT_ASK_AGAIN")) {
            assessbutton.setText(getResources().getString(R.string.GOTOSETTINGS));
        } else {
            assessbutton.setText(getResources().getString(R.string.GRANT_ACCESS));
        }

        materialRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A GRANT_ACCESS label asks for the permissions in-app. Any other label opens this
                // app's system details page with request code 7, which onActivityResult answers.
                if (assessbutton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.GRANT_ACCESS))) {

                    // Asks only when at least one permission is still missing.
                    if (permationChake.isAllPermationAllowed(getApplicationContext()) == false) {
                        permationChake.requestAllPermationPermission(launcheractivity, STORAGE_PERMISSION_CODE);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", launcheractivity.getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 7);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // All three results granted means the activity restarts to show lock-type setup if no
            // password exists, or goes to the lock screen otherwise.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                if (SavePasswordand_emailid.getPassword(getApplicationContext())
                        .equalsIgnoreCase("")) {
                    Intent i = new Intent(Launcheractivity.this, Launcheractivity.class);
                    startActivity(i);
                    finish();
                } else {
                    blockActivity(Launcheractivity.this.getPackageName());
                }
            } else {
                // While the system will still show its dialog for either permission, nothing
                // changes, so the user can tap grant again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(launcheractivity, Manifest
                        .permission.READ_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(launcheractivity, Manifest.permission.CAMERA)) {
                } else {
                    // No rationale for either permission after a denial means the user chose not
                    // to be asked again. The button switches to opening settings, and that choice
                    // is saved for the next visit.
                    if (requestCode == STORAGE_PERMISSION_CODE) {
                        assessbutton.setText(getResources().getString(R.string.GOTOSETTINGS));
                        Saveboolean.savebooleandata(launcheractivity, "DONT_ASK_AGAIN", true);
                    }

                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Back from the settings page with storage and camera granted, the don't-ask flag is
        // cleared and the same restart-or-lock path follows. Otherwise the screen stays as it was.
        if (requestCode == 7) {
            if (permationChake.isReadStorageAllowed(getApplicationContext()) &&
                    permationChake.isCameraAllowed(getApplicationContext())) {
                Saveboolean.savebooleandata(launcheractivity, "DONT_ASK_AGAIN", false);
                if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
                    Intent i = new Intent(Launcheractivity.this, Launcheractivity.class);
                    startActivity(i);
                    finish();
                } else {
                    blockActivity(Launcheractivity.this.getPackageName());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns a number from mMin_anim up to but not including mMax_anim; masking the sign bit
     * makes the random value non-negative before the modulo. For randam(3, 8), n is 5, i is 0 to
     * 4, and the result is 3 to 7. Equal bounds return mMin_anim with no draw.
     */
    public static int randam(int mMin_anim, int mMax_anim) {
        Random rand = new Random();
        int n = mMax_anim - mMin_anim;
        if (n == 0) return mMin_anim;
        int i = (rand.nextInt() & Integer.MAX_VALUE) % n;
        int randomNum = mMin_anim + i;
        return randomNum;
    }

    /**
     * Called by a screen that showed the shared Facebook ad when it is destroyed. A loaded ad is
     * unhooked from its views and listener; one still loading keeps its listener, so its answer
     * still clears the loading state.
     */
    public static void releaseNativeAd() {
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            nativeAd.unregisterView();
            nativeAd.setAdListener(null);
        }
    }


    /**
     * Looks the string up through the given activity's resources, so it follows the locale set on
     * that activity.
     */
    public static String getallstring(Activity activity, int id) {
        String sday = activity.getResources().getString(id);
        return sday;
    }

    /**
     * Position 0 follows the device language and country. Otherwise the saved code is used: ptBR
     * and zh map to a language plus a country, and any other code is lowercased and used as a
     * language alone, so a saved FR becomes language fr.
     */
    private void Change_language_app() {
        Locale locale = null;
        if (Saveboolean.get_lan_possition(getApplicationContext()) == 0) {
            locale = new Locale(getDevicelanguage(), getDevicecountery());
        } else if (Saveboolean.get_language(getApplicationContext()).equalsIgnoreCase("ptBR")) {
            locale = new Locale("pt", "BR");
        } else if (Saveboolean.get_language(getApplicationContext()).equalsIgnoreCase("zh")) {
            locale = new Locale("zh", "CN");
        } else
            locale = new Locale(Saveboolean.get_language(getApplicationContext()).toLowerCase());
        // Setting the default and updating this activity's resources makes later getString calls
        // and inflated layouts use the chosen locale.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * Reads the language from the system package's configuration rather than this app's, whose
     * locale may already have been changed. It falls back to en if that package cannot be found.
     */
    private String getDevicelanguage() {
        String deviceLanguage = "en";
        PackageManager packageManager = getPackageManager();
        try {
            Resources resources = packageManager.getResourcesForApplication("android");
            Configuration configuration = resources.getConfiguration();
            Locale locale = configuration.locale;
            deviceLanguage = locale.getLanguage();
            System.out.println();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return deviceLanguage;

    }

    /**
     * Same lookup as getDevicelanguage for the country, with US as the fallback.
     */
    private String getDevicecountery() {
        String devicecountery = "US";

        PackageManager packageManager = getPackageManager();
        try {
            Resources resources = packageManager.getResourcesForApplication("android");
            Configuration configuration = resources.getConfiguration();
            Locale locale = configuration.locale;
            devicecountery = locale.getCountry();
            System.out.println();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return devicecountery;
    }


    /**
     * Wires the terms screen: links to the EULA and the privacy policy, an exit link, and an
     * accept button.
     */
    private void privacy_policy_layout() {
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        {
            botttom = (LinearLayout) findViewById(R.id.l2);
            cirelImageview = (ImageView) findViewById(R.id.imageView12);
            welcomTextview = (TextView) findViewById(R.id.textView2);
            // Height is in pixels. At 900 or less the welcome text is hidden, and INVISIBLE keeps
            // its space so the layout does not shift.
            if (height > 900) {
                welcomTextview.setVisibility(View.VISIBLE);
            } else {
                welcomTextview.setVisibility(View.INVISIBLE);
            }
            TextView exittext = (TextView) findViewById(R.id.exittext);
            MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) findViewById(R.id.eccessbutton);

            TextView tc = (TextView) findViewById(R.id.tc);
            TextView pp = (TextView) findViewById(R.id.pp);
            final View bpp = (View) findViewById(R.id.bpp);
            final View btc = (View) findViewById(R.id.btc);

            // The tc text and the btc view both open the same EULA dialog; pp and bpp likewise
            // both open the privacy policy.
            btc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleEula simpleEula1 = new SimpleEula(launcheractivity);
                    simpleEula1.show();
                }
            });

            tc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleEula simpleEula1 = new SimpleEula(launcheractivity);
                    simpleEula1.show();
                }
            });
            pp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Rate_Share_Moreapps.OpenPrivacyPolicy(Launcheractivity.this);
                }
            });
            bpp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Rate_Share_Moreapps.OpenPrivacyPolicy(Launcheractivity.this);
                }
            });
            exittext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Accepting saves ISTC and restarts this activity, so onCreate moves on to the
            // permission screen or lock-type setup.
            materialRippleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Saveboolean.savebooleandata(getApplicationContext(), "ISTC", true);
                    Intent i = new Intent(Launcheractivity.this, Launcheractivity.class);
                    startActivity(i);
                    finish();
                }
            });
        }
    }

    private void actiobar() {
        // setStatusBarColor exists only from API 21. The translucent flag is cleared and the
        // draws-backgrounds flag added so the color actually shows.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary));
        }

    }

    /**
     * Wires the lock-type setup screen: a password choice, a pattern choice, and a fingerprint
     * switch shown only when ispoupshoe is true.
     */
    private void locktype_option() {
        uplayou_locktype = (LinearLayout) findViewById(R.id.l1);
        botttom_locktype = (LinearLayout) findViewById(R.id.l2);
        cirelImageview_locktype = (ImageView) findViewById(R.id.imageView12);
        welcomTextview_locktype = (TextView) findViewById(R.id.textView2);
        patternMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.patterntype);
        passMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.passwortype);
        fngrMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.fingerprint);
        finger_printlock = (SwitchCompat) findViewById(R.id.settingcheckbox);
        faFinger_Utility = new Finger_Utility();
        faFinger_Utility.fingerprint_notifaction(launcheractivity, false);
        // ispoupshoe is read only after fingerprint_notifaction has run. When it is false the row
        // is hidden, and the switch listener below ignores changes.
        if (Finger_Utility.ispoupshoe)
            fngrMaterialRippleLayout.setVisibility(View.VISIBLE);
        else
            fngrMaterialRippleLayout.setVisibility(View.INVISIBLE);
        // The switch starts from the saved FINGERPRINT flag.
        finger_printlock.setChecked(Saveboolean.getbooleandata(launcheractivity, "FINGERPRINT"));
        finger_printlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecjed) {
                // The saved FINGERPRINT flag changes only while ispoupshoe is true.
                if (Finger_Utility.ispoupshoe)
                    Saveboolean.savebooleandata(launcheractivity, "FINGERPRINT", ischecjed);
            }
        });
        passMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(Launcheractivity.this, Setpassword.class);
                i.putExtra("ISSETPASSWORD", "YES");
                i.putExtra("ISSETPASSWORD", "YES");
                startActivity(i);
            }
        });
        patternMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks the pattern screen as opened to set a pattern rather than to unlock.
                Settings.ischnagepattner = true;
                Intent intent = new Intent(Launcheractivity.this,
                        SampleSetPatternActivity.class);
                intent.putExtra("ISSETPASSWORD", "YES");
                startActivity(intent);
            }
        });

    }

    /**
     * When no apps are recorded as locked, clears the database and deletes the entries directly
     * inside Utility.pathdata_selfe; subfolders are not walked. Any RuntimeException from these
     * steps is swallowed, so startup continues.
     */
    private void deletesavefile() {
        try {
            HackAppPakageDB selfiDb = new HackAppPakageDB(getApplicationContext());
            if (selfiDb.getAllLockedapp().size() == 0) {
                selfiDb.clearDatabase();
                File dir = new File(Utility.pathdata_selfe);
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();
                    }
                }
            }
        } catch (RuntimeException notFoundexception) {
            System.out.println();
        }

    }

}
