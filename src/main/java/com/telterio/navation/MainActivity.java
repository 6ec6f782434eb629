/*
 * Hosts the main screen: a navigation drawer of feature entries beside a one-page ViewPager
 * holding MenuScreen, plus the full-screen ad flow for several ad networks. onCreate stores the
 * default home launcher package on first run, starts the ad SDKs and the JsonParsing config,
 * builds the drawer, attaches the pager adapter after a 10 ms timer and advances the launch
 * counter behind the rate dialog. Static fields (mainActivity, the ad objects, screen size) let
 * static helpers such as full_add be called from other classes, so onCreate must have set
 * mainActivity first. Each ad that loads is handed to ShowAdsDialog, which opens a loading screen
 * and shows the ad 800 ms later.
 */
package com.telterio.navation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.JsonParsing;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.telterio.applock.Applications;
import com.telterio.applock.Changepincode;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.LodingAdsDilog;
import com.telterio.dilog.RatePoup;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.telterio.showhideimage.MenuScreen;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.patternlock.PatternScreen;

public class MainActivity extends AppCompatActivity implements InterstitialAdListener, IUnityAdsListener {
    static Context activtycontext;

    /**
     * Set by account_center and read by set_sidebg, which checks for null because it stays null
     * until account_center has run once.
     */
    public static RelativeLayout drawermainlayour;

    /**
     * Screen size in pixels, filled in onCreate before listview_drwaer reads width to size the
     * drawer.
     */
    public static int height;
    public static int width;

    /**
     * Ad objects kept in static fields so the static load methods and their callbacks share them.
     * Each load replaces the old object, and failure callbacks and onDestroy set them back to
     * null.
     */
    public static StartAppAd startAppAd;
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    public static int privas_pro_imag, privas_pro_video;


    public static DrawerLayout mDrawerLayout;
    /**
     * Set first in onCreate. The static ad helpers use it as Activity, Context and Facebook
     * listener, so they need onCreate to have run.
     */
    public static MainActivity mainActivity;
    public static boolean iscloseapp = true;
    public static ArrayList<Applications> arrlist = new ArrayList<Applications>();
    static JsonParsing jsonParsing;
    boolean ISforceupdate = false;/// this for force update
    ArrayList<String> navigation_items;
    /**
     * Counts back presses in the current exit window. It is reset to 0 when the drawer is closed
     * by back or when the toast window ends.
     */
    int countonbackpress = 0;
    private DrawerListAdapter drawerListAdapter;
    private ListView lv_drawer;
    /**
     * The "press again to exit" toast. It is non-null only during its 1.5 s window, which stops a
     * second toast and timer from being queued.
     */
    private Toast msg;/// this variable exit station
    // requesting permission code
    private int STORAGE_PERMISSION_CODE = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navationlayout);
        // Assigned before anything else because statuscolor, account_center and the ad helpers all
        // read the static mainActivity.
        mainActivity = MainActivity.this;
        KillAllActivity.kill_activity(mainActivity);// this for kill all Activity when needed

        // A HOME intent resolved with MATCH_DEFAULT_ONLY gives the launcher the system would open
        // for the home button.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        //Resolve the default home launcher
        ResolveInfo ri = getPackageManager().resolveActivity(startMain, PackageManager.MATCH_DEFAULT_ONLY);
        String Launcher_pakage = ri.activityInfo.packageName;// Here we get Launcher pakage name .

        // get_home_pkg returns "" only when nothing is stored, so the first launcher seen is kept
        // even if the user later picks another default.
        if (get_home_pkg(mainActivity).equalsIgnoreCase("")) {
            save_home_pkg(Launcher_pakage);
        }


        AdMobNativeAds.InitializeAdmob(mainActivity);///*** Here we are intilize Ads */

        jsonParsing = new JsonParsing();
        // full_add and CallOnErrorFullAds read their ad-type settings from JsonParsing, which is
        // set up here.
        JsonParsing.jsonparser(mainActivity);


        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // Must follow the width assignment above: the drawer is sized from MainActivity.width.
        listview_drwaer();// this Methode for NavationList
        statuscolor(getResources().getColor(R.color.status));

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Fills the email label in the drawer header. Called again on every open and close so it
        // shows the current saved value.
        account_center(false);
        View view = findViewById(R.id.drawer_layout);
        if (view != null && view instanceof DrawerLayout) {
            mDrawerLayout = (DrawerLayout) view;

            mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

                @Override
                public void onDrawerStateChanged(int arg0) {

                }

                @Override
                public void onDrawerSlide(View arg0, float arg1) {

                    // Same window flags as statuscolor sets, applied again while the drawer moves
                    // so the window keeps drawing the status bar background.
                    if (Build.VERSION.SDK_INT > 19) {
                        Window w = getWindow();
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    }


                }

                @Override
                public void onDrawerOpened(View arg0) {
                    account_center(true);
                }

                @Override
                public void onDrawerClosed(View arg0) {
                    if (Build.VERSION.SDK_INT > 19) {
                        Window w = getWindow();
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    }
                    account_center(false);

                }
            });

        }

        /* Set up the pager adapter on the UI thread after a short delay */
        final Timer timer = new Timer();
        // TimerTask runs on a background thread, so setAdapter is posted to the UI thread.
        // timer.cancel() ends the Timer's thread after this single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DesignDemoPagerAdapter adapter = new DesignDemoPagerAdapter(getSupportFragmentManager());
                        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
                        pager.setAdapter(adapter);
                    }
                });
            }
        }, 10L);

        // Ratedilog declares a checked exception. It is only logged here, so SDK setup below still
        // runs.
        try {
            Ratedilog();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();


        }


        StartAppSDK.init(this, AdUtility.StartAppAccountId, AdUtility.StartAppAppId, false);
        StartAppAd.disableSplash();

        // mainActivity is registered as the Unity Ads listener, so the onUnityAds callbacks below
        // receive its events.
        intilizeUnityAd(mainActivity);

        // Ratedilog has already updated the count. It equals 10 here only when it was 9 before
        // (9+1), so this call is skipped on that one launch.
        if (Saveboolean.get_rate_count(getApplicationContext()) != 10) {
            splashadsAdmob();
        }





    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The toolbar home button opens the drawer from the start edge.
                mDrawerLayout.openDrawer(Gravity.START);
                System.out.println("");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key through onBackPressed so the drawer and double-press logic also
        // apply to key events. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            onBackPressed();


            return true;
        }
        // Other keys are passed on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        /* Use for Close if back pressed then close app When drawer closed   */
        countonbackpress = countonbackpress + 1;
        // An open drawer takes the back press and resets the count, so exiting needs two more
        // presses once it is closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            countonbackpress = 0;
            mDrawerLayout.closeDrawer(Gravity.LEFT);


        } else {
            // Example: first press sets count to 1 and shows the toast. A second press within 1.5
            // s makes it 2 and leaves. If the 1.5 s pass first, the handler resets it to 0.
            if (countonbackpress == 2) {


                // Brings the home screen forward with a HOME intent, then finishes this activity.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);

                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                this.finish();


            } else {
                if (msg == null) {
                    msg = Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(mainActivity, R.string.Press_again_to_exit), Toast.LENGTH_LONG);
                    msg.show();

                    // The Handler is created on the UI thread, so this reset runs there 1500 ms
                    // later, closing the exit window.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            msg.cancel();
                            msg = null;
                            countonbackpress = 0;

                        }

                    }, 1500);
                }

            }
        }

    }

    @SuppressLint("NewApi")
    private void account_center(boolean draweropn) {

        View viewlayout = findViewById(R.id.uperlayout_dra);

        RelativeLayout account_canter = (RelativeLayout) viewlayout.findViewById(R.id.hj);
        TextView Gmailidtext = (TextView) viewlayout.findViewById(R.id.Gmailidtext);
        // String concatenation turns the stored value into text for the label.
        Gmailidtext.setText("" + SavePasswordand_emailid.get_EmailID(mainActivity));


        // Refreshed on every call so set_sidebg always paints the current drawer header view.
        drawermainlayour = (RelativeLayout) viewlayout.findViewById(R.id.drawermain);
        Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_dow_animation);


        // Setting a click listener makes the header clickable, so taps on it are consumed and do
        // not reach views beneath.
        account_canter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

    }


    @Override
    protected void onPause() {

        super.onPause();


    }


    /**
     * The saved LOCKTYPE flag picks the lock screen: true opens the pattern screen, false the PIN
     * screen. Both receive this app's package under "PAKAGENAME". Only the pattern branch clears
     * Settings.ischnagepattner.
     */
    private void blockActivity(String ForgitPackage) {
        if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
            Settings.ischnagepattner = false;

            // block the activity show pattern screen
            Intent intent = new Intent(getApplicationContext(),
                    PatternScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            intent.putExtra("PAKAGENAME",
                    getPackageName());
            startActivity(intent);
        } else {
            // block the activity show pin screen
            Intent intent = new Intent(getApplicationContext(),
                    Changepincode.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            intent.putExtra("PAKAGENAME",
                    getPackageName());
            startActivity(intent);
        }
    }

    //Save launcher Pakage name
    public void save_home_pkg(String home_pkg) {
        // Stored in the private "PROJECT_NAME" preferences under "LAUNCHERPKG", the same file and
        // key get_home_pkg reads.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        System.out.println(
                "game coin here save" + home_pkg);
        editor.putString("LAUNCHERPKG", home_pkg);


        // commit writes synchronously, so the value is stored before onCreate continues.
        editor.commit();

    }

    //Get lanucher pakage name
    public static String get_home_pkg(Context context) {
        // Static so it can be called with any Context. It returns "" when no launcher has been
        // saved yet.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);
        String CurrentLanucherPkg = sharedPreferences.getString("LAUNCHERPKG", "");

        return CurrentLanucherPkg;
    }


    public void listview_drwaer() {
        // The order of the adds here is the order of the rows DrawerListAdapter receives.
        navigation_items = new ArrayList<String>();
        navigation_items.add(getResources().getString(R.string.action_settings));
        navigation_items.add(getResources().getString(R.string.Applock));
        navigation_items.add(getResources().getString(R.string.galleryvault));
        navigation_items.add(getResources().getString(R.string.Boost));
        navigation_items.add(getResources().getString(R.string.induderselfr));
        navigation_items.add(getResources().getString(R.string.privantuninstaller));
        navigation_items.add(getResources().getString(R.string.Appicon));
        navigation_items.add(getResources().getString(R.string.Icon_Hide));
        navigation_items.add(getResources().getString(R.string.Recycle_Bin));
        navigation_items.add(getResources().getString(R.string.Facedownlock_Utext));
        navigation_items.add(getResources().getString(R.string.rate));
        navigation_items.add(getResources().getString(R.string.antilostguide_V));

        navigation_items.add(getResources().getString(R.string.Contact_US));
        navigation_items.add(getResources().getString(R.string.moreapps));
        navigation_items.add(getResources().getString(R.string.share));


        lv_drawer = (ListView) findViewById(R.id.lv_drawer);
        RelativeLayout drwalayout = (RelativeLayout) findViewById(R.id.drwalayout);
        drawerListAdapter = new DrawerListAdapter(MainActivity.this, navigation_items, null, lv_drawer);
        lv_drawer.setAdapter(drawerListAdapter);


        ViewGroup.LayoutParams params = drwalayout.getLayoutParams();
        // Drawer width is three quarters of the screen using integer division, for example 1080
        // gives 540 + 270 = 810 px.
        params.width = (MainActivity.width / 2) + (MainActivity.width / 4);
    }


    // This method Set status bar color in other Devices
    public static void statuscolor(int color) {
        // setStatusBarColor exists from API 21. The translucent-status flag is cleared because it
        // would stop the colour from showing.
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = mainActivity.getWindow();

            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(color);
        }

    }

    // Set Color Only for Drawer Backgroun dcolor
    @SuppressLint("NewApi")
    public static void set_sidebg(int color) {

        // Does nothing until account_center has assigned the drawer header layout, and nothing
        // below API 17.
        if (drawermainlayour != null) {

            if (Build.VERSION.SDK_INT > 16) {

                drawermainlayour.setBackgroundColor(color);


            }
        }


    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    //This Methode For ADS
    public void splashadsAdmob() {

        if (Saveboolean.get_SplashAddCount(mainActivity) != 2 && Saveboolean.get_SplashAddCount(mainActivity) == 2) {
            Saveboolean.SplashAddCount(mainActivity, 0);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The ad objects are static and would outlive this activity, so they are released and
        // cleared here. The Unity listener is removed for the same reason.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        if (startAppAd != null) {
            startAppAd.close();
            startAppAd = null;
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        UnityAds.removeListener(this);

        finish();
    }


    /**
     * This Methode For Rate Dilog
     */
    private void Ratedilog() throws PackageManager.NameNotFoundException {
        // The dialog shows only when the stored count is exactly 10 and the "RATE_DILOG" flag is
        // true, and the count then restarts at 0. In every other case the count goes up by one,
        // e.g. 10 with the flag off becomes 11.
        if (Saveboolean.get_rate_count(getApplicationContext()) == 10 && Saveboolean.getbooleandata(this, "RATE_DILOG")) {
            RatePoup rateposup = new RatePoup(MainActivity.this);
            // requestFeature has to run before the dialog's content is set up, which show()
            // triggers, so it comes first.
            rateposup.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            rateposup.show();
            // A fully transparent window background lets only the dialog layout's own shape show.
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#00000000"));
            rateposup.getWindow().setBackgroundDrawable(colorDrawable);
            Saveboolean.Save_rate_Count(getApplicationContext(), 0);
        } else {

            int getcount = Saveboolean.get_rate_count(getApplicationContext()) + 1;
            Saveboolean.Save_rate_Count(getApplicationContext(), 0);

            Saveboolean.Save_rate_Count(getApplicationContext(), getcount);
        }

    }

    public static void full_add(Context context) {

        // Nothing is shown unless getIsShowUnderAppAd is "0". The network comes from
        // getFullAddType, and any unknown type uses the Facebook path.
        if (JsonParsing.getIsShowUnderAppAd().equalsIgnoreCase("0")) {
            String fulladstypes = JsonParsing.getFullAddType();
            if (fulladstypes.equalsIgnoreCase(AdUtility.FacebookAds)) {
                facebbokNativeads(context);
            } else {
                if (fulladstypes.equalsIgnoreCase(AdUtility.AdMobAds)) {
                    admobfull_ads(context);
                } else {
                    if (fulladstypes.equalsIgnoreCase(AdUtility.StartAppAds)) {
                        StartAppsFullADs(context);
                    } else if (fulladstypes.equalsIgnoreCase(AdUtility.UnityAds)) {
                        // Unity shows only if its placement is already ready. Otherwise
                        // ShowUnityFullAds switches to the error ad type.
                        ShowUnityFullAds();
                    } else {
                        facebbokNativeads(context);
                    }
                }
            }
        }

    }

    /* This methode for  on error Inter Add */


    public static void CallOnErrorFullAds(Context context) {

        // Chooses the fallback network from getErrorAdType. With no Unity branch,
        // ShowUnityFullAds' fallback cannot call back into itself, and an unknown type shows
        // nothing.
        String showerroradstypes = JsonParsing.getErrorAdType();
        if (showerroradstypes.equalsIgnoreCase(AdUtility.FacebookAds)) {
            facebbokNativeads(context);
        } else {
            if (showerroradstypes.equalsIgnoreCase(AdUtility.AdMobAds)) {
                admobfull_ads(context);
            } else {
                if (showerroradstypes.equalsIgnoreCase(AdUtility.StartAppAds)) {
                    StartAppsFullADs(context);
                }

            }
        }


    }


    public static void facebbokNativeads(Context context) {
        // A new ad replaces the static one on each call. Its listener is mainActivity, so this
        // class's onAdLoaded and onError handle the result.
        interstitialAd = new InterstitialAd(context, AdUtility.FacebookFullAdID);
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener((InterstitialAdListener) mainActivity);
        // Registers the device hash from AdUtility as a Facebook test device for this load.
        AdSettings.addTestDevice(AdUtility.hashid);
        interstitialAd.loadAd();
    }


    /**
     * Load the AdMob full screen ad
     */
    public static void admobfull_ads(Context context) {

        // Built with mainActivity. The passed context is used only to read the ad unit id
        // resource.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mainActivity);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.Admobfullads_id));


        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Passes the static field, which holds the ad just loaded.
                mainActivity.ShowAdsDialog(mInterstitialAd, null, null, false);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Failure only clears the reference; no other network is tried here.
                mInterstitialAd = null;
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });


    }

    /* Load the StartApp full screen ad */
    public static void StartAppsFullADs(Context context) {

        startAppAd = new StartAppAd(context);

        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // The ad is handed on only if StartApp reports it ready. A failed load does
                // nothing.
                if (startAppAd.isReady()) {
                    mainActivity.ShowAdsDialog(null, null, startAppAd, false);
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        try {
            // An IllegalStateException from starting the loading screen is ignored, so the ad is
            // then not shown.
            ShowAdsDialog(null, interstitialAd, null, false);
        } catch (IllegalStateException errrro) {

        }
    }


    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        // Clears the failed ad. No fallback network is tried here.
        interstitialAd = null;
    }


    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }


    /* Unity Ads */


    public static void intilizeUnityAd(Activity activity) {

        // Initializes Unity Ads only once per process, using SdkProperties to see whether it has
        // already started.
        if (!SdkProperties.isInitialized()) {
            UnityAds.initialize(activity, AdUtility.unityGameID, mainActivity, AdUtility.testMode);
        }

    }


    public static void ShowUnityFullAds() {
        if (UnityAds.isReady(AdUtility.placementId)) {
            mainActivity.ShowAdsDialog(null, null, null, true);
        } else {
            CallOnErrorFullAds(mainActivity);
        }

    }


    /**
     * The Unity callbacks only log. Display is driven by ShowUnityFullAds checking isReady.
     */
    @Override
    public void onUnityAdsReady(String s) {
        System.out.println("Test Add==" + s);
    }

    @Override
    public void onUnityAdsStart(String s) {
        System.out.println("Test Add==" + "onUnityAdsStart");
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        System.out.println("Test Add==" + "onUnityAdsFinish");

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        System.out.println("Test Add==" + "onUnityAdsError");

    }


    /**
     * Each caller passes one ad (or unityaddShow true) and nulls for the rest. The loading screen
     * starts at once, and after 800 ms the task, on the UI thread, closes it and shows the given
     * ad.
     */
    private void ShowAdsDialog(final com.google.android.gms.ads.InterstitialAd mInterstitialAd, final InterstitialAd interstitialAd, final StartAppAd startAppAd, final boolean unityaddShow) {

        try {

            Intent intent = new Intent(MainActivity.this, LodingAdsDilog.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);

            final Timer timer = new Timer();

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside the task ends the Timer thread after its single run. The
                    // ad calls must be made on the UI thread, hence runOnUiThread.
                    timer.cancel();
                    // show the ad after the loading dialog has been displayed briefly
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loading screen's static instance may still be null if it has not
                            // been created yet, so it is only finished when present.
                            if (LodingAdsDilog.lodingAdsDilog != null) {
                                LodingAdsDilog.lodingAdsDilog.finish();
                            }

                            if (mInterstitialAd != null) {

                                mInterstitialAd.show();

                            }
                            if (interstitialAd != null) {

                                interstitialAd.show();
                            }
                            if (startAppAd != null) {
                                startAppAd.showAd();
                            }

                            if (unityaddShow) {
                                UnityAds.show(MainActivity.this, AdUtility.placementId);
                            }

                        }
                    });


                }
            }, 800);
        } catch (NullPointerException Error) {
            // If starting the loading screen throws NullPointerException, any loading screen
            // already open is closed so it is not left on screen.
            if (LodingAdsDilog.lodingAdsDilog != null) {
                LodingAdsDilog.lodingAdsDilog.finish();
            }
        }


    }


    /**
     * Pager adapter with one page. getItem returns a new MenuScreen for every position, and titles
     * read "Tab " plus the index, e.g. "Tab 0".
     */
    static class DesignDemoPagerAdapter extends FragmentStatePagerAdapter {

        public DesignDemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new MenuScreen();
                default:
                    return new MenuScreen();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Tab " + position;
        }

        @Override
        public int getCount() {
            // One page, so getItem is only asked for position 0.
            return 1;
        }
    }

}
