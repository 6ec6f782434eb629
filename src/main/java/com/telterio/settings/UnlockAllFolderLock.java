/*
 * Runs the screen that lifts every folder lock once the user proves access to the stored email
 * address. A send button mails a generated code, a five-minute countdown keeps that code valid,
 * and a matching entry clears the lock table and closes the screen. The pending code and the send
 * time are kept in the PROJECT_NAME preferences under CODE and UNLOCK_FOLDER_TIME. A CODE of "0"
 * means no code is pending, which lets onCreate restore the entry state and resume the countdown
 * when the screen is reopened. The mail is sent on a background thread, which reports back through
 * a main-thread Handler that switches the UI. The screen also fills a native ad slot from Facebook
 * or AdMob, sharing loaded ads through static fields of Launcheractivity and trying the other
 * network once if the first one fails.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.telterio.allarrylist.Utility;
import com.telterio.applock.GMailSender;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.ScanlayoutSize;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class UnlockAllFolderLock extends AppCompatActivity implements NativeAdListener {

    /**
     * Points at the live instance so that the toasts can pass it to Launcheractivity.getallstring
     * to fetch strings; onDestroy clears it only while it still points at this instance.
     */
    public static UnlockAllFolderLock unlockAllFolderLock;
    TextView GmailText;
    ProgressDialog progress;
    String str2;
    TextView TimerText, verifactiontimetext;
    EditText codeedittext;
    MaterialRippleLayout sendcodeButton, entercodeButton;
    /**
     * The single active countdown; every restart cancels the previous one first, so two timers
     * never write to TimerText at the same time.
     */
    CountDownTimer Count;
    Time TimeNow;
    /**
     * Cache of the last value read by getLastTime.
     */
    long lastTime;
    /**
     * Allows exactly one fallback to the other ad network per callNativeAds round; the first
     * failure callback sets it to false, so a second failure does not bounce back again.
     */
    static boolean IscallOneTime = true;



    // facebook nativeadd
    private LinearLayout adView;
    FrameLayout admobadlayout;
    ImageView LodingImage;
    RelativeLayout nativeaddlay;
    private NativeAdLayout nativeAdLayout;
    /**
     * True while a Facebook native ad request is in flight; LoadNativeAdsAdmob uses it to avoid
     * starting an AdMob request alongside it.
     */
    public static boolean IsFacebook = false;
    /**
     * True while an AdMob request is in flight; fb_nativeddload starts no Facebook request while
     * it is set.
     */
    public static boolean IsAdmobAds = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlockfolder);
        // Set before any toast can run, because the click handlers read strings through this
        // static reference.
        unlockAllFolderLock = this;
        KillAllActivity.kill_activity(UnlockAllFolderLock.this);
        actiobar();
        all_text_idget();
        set_all_data_and_click();
        // A stored code other than "0" means a code was mailed earlier and has not expired or been
        // used, so the countdown resumes from the saved send time rather than starting over.
        if (!getCode(getApplicationContext()).equalsIgnoreCase("0")) {


            resetcodetimer();
        }
        AddLAyoutId();
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            callNativeAds();
        }

        RelativeLayout lay=(RelativeLayout)findViewById(R.id.scrollinglayout);
        // The content column takes the screen width minus recyleviewMarzine hundredths of it. It
        // is centred horizontally below the toolbar, with a height of -1 (match parent) and a 20
        // pixel top margin.
        double width = ScreenDimension.getWeight(UnlockAllFolderLock.this) - ((ScreenDimension.getWeight(UnlockAllFolderLock.this) / 100) * ScanlayoutSize.recyleviewMarzine);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, -1);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        params.addRule(RelativeLayout.BELOW,R.id.toolbar);

        params.setMargins(0,20,0,0);

        lay.setLayoutParams(params);

    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so that no tick or finish callback touches the views after the
        // activity is gone.
        if (Count != null) {
            Count.cancel();
        }
        // A newer instance may already have replaced the static reference; it is cleared only if
        // it still refers to this one.
        if (unlockAllFolderLock == this) {
            unlockAllFolderLock = null;
        }
        super.onDestroy();
    }

    private void actiobar() {

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();

        final View viewactionBar = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        final TextView title = (TextView) viewactionBar.findViewById(R.id.screen_title);

        ImageView tabicon = (ImageView) viewactionBar.findViewById(R.id.imageView2);
        tabicon.setImageResource(R.drawable.l);

        // Long titles are cut to their first nine characters plus "...", which gives 12
        // characters. For example, a 20-character title shows as 9 characters followed by the
        // dots, while a title of 12 or fewer characters shows in full.
        if(Launcheractivity.getallstring(UnlockAllFolderLock.this,R.string.UnlockAllFolder_Utext).length()>12){
            title.setText(Launcheractivity.getallstring(UnlockAllFolderLock.this,R.string.UnlockAllFolder_Utext).substring(0,9)+"...");
        }
        else {
            title.setText(Launcheractivity.getallstring(UnlockAllFolderLock.this,R.string.UnlockAllFolder_Utext));
        }

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(viewactionBar);
        // Above KitKat the translucent status bar flag is cleared and the bar background is drawn
        // in R.color.status.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

        ImageView back=(ImageView)viewactionBar.findViewById(R.id.backbutton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    private void all_text_idget() {
        GmailText = (TextView) findViewById(R.id.gmailidtext);
        sendcodeButton = (MaterialRippleLayout) findViewById(R.id.sendcodebutton);
        TimerText = (TextView) findViewById(R.id.timertext);
        verifactiontimetext = (TextView) findViewById(R.id.vtime);

        codeedittext = (EditText) findViewById(R.id.inputresetcode);
        entercodeButton = (MaterialRippleLayout) findViewById(R.id.enterbutton);

        // With no pending code the screen starts idle: entry is locked and only the send button
        // works. Otherwise the entry state is restored, so the user can still type the code that
        // was mailed before.
        if (getCode(getApplicationContext()).equalsIgnoreCase("0")) {
            After_codeInter_and_timeup(false);
            codeedittext.setFocusableInTouchMode(false);
        } else {
            codeedittext.setFocusableInTouchMode(true);
            Utility.buttoncolor(sendcodeButton).setColor(Color.parseColor("#74BF96"));
            Utility.buttoncolor(entercodeButton).setColor(getResources().getColor(R.color.primary));
            codeedittext.setEnabled(true);
            entercodeButton.setEnabled(true);
            sendcodeButton.setEnabled(false);
        }


    }

    private void set_all_data_and_click() {
        final String gmail = SavePasswordand_emailid.get_EmailID(UnlockAllFolderLock.this);
        GmailText.setText(gmail);

        sendcodeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Passing true asks the network check to tell the user when there is no
                // connection; without a connection no mail is attempted.
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), true)) {
                    Send_Sode_on_Gmail(gmail);
                }


            }
        });

        entercodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is compared to the stored code ignoring case, and an empty entry is
                // rejected before any comparison. A blank field therefore never matches, and in
                // particular never matches the "0" that marks no pending code.
                String codetext = codeedittext.getText().toString() + "";

                if (!codetext.equalsIgnoreCase("")) {
                    if (codetext.equalsIgnoreCase(getCode(getApplicationContext()))) {

                        // A matching code removes every stored folder lock through
                        // clear_allunlockapp. The screen is then reset to idle (which stores "0"
                        // as the code) before it closes, so the same code cannot be used twice.
                        FolderPasswordDatabase passwordDatabase = new FolderPasswordDatabase(getApplicationContext());
                        passwordDatabase.clear_allunlockapp();
                        Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(UnlockAllFolderLock.unlockAllFolderLock, R.string.All_folder_unlock_successfully), Toast.LENGTH_SHORT).show();
                        After_codeInter_and_timeup(false);
                        // With the code now "0", this hides the timer views and leaves the timer
                        // finishing straight away instead of counting down.
                        resetcodetimer();
                        finish();
                    } else
                        Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(UnlockAllFolderLock.unlockAllFolderLock, R.string.Enter_code_do_not_match), Toast.LENGTH_SHORT).show();

                } else
                    Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(UnlockAllFolderLock.unlockAllFolderLock, R.string.Please_enter_Reset_Code), Toast.LENGTH_SHORT).show();


            }

        });


    }

    /**
     * Draws a value of at least 100000 from SecureRandom and saves it as text under CODE before
     * returning it, so the code is stored even if the mail later fails; the failure path
     * overwrites it with "0".
     */
    private int genrate_randondode() {
        int rand = (new SecureRandom()).nextInt(999999) + 100000;
        saveCode(getApplicationContext(), rand + "");
        return rand;
    }

    /**
     * Sets up the countdown that closes the entry window. The end time is the saved send time plus
     * 300000 ms (five minutes), and Diff is the remaining time from now.
     */
    private void resetcodetimer() {


        Time now = new Time();
        // A saved time of 0 means the send time has not been recorded yet.
        // After_codeInter_and_timeup(true) writes 0 just before calling this, so the five minutes
        // start at the moment the mail went out.
        if (getLastTime(getApplicationContext()) == 0) {
            saveLastTime(getApplicationContext(), System.currentTimeMillis());
        }


        if (!getCode(getApplicationContext()).equalsIgnoreCase("0")) {

            // The code stays valid for five minutes after it was sent
            now.set(getLastTime(getApplicationContext()) + 300000L);

        } else {
            TimerText.setVisibility(View.GONE);
            verifactiontimetext.setVisibility(View.GONE);
            // With no pending code the end time is epoch zero, so Diff is negative; Android's
            // CountDownTimer then calls onFinish right away, and that resets the idle state again.
            now.set(0);
        }
        now.normalize(true);
        long Differences = now.toMillis(true);


        TimeNow = new Time();
        TimeNow.setToNow();
        TimeNow.normalize(true);

        long Diff = Differences - TimeNow.toMillis(true);

        if (Count != null) {
            Count.cancel();
        }
        // Ticks once per second for Diff milliseconds and ends in onFinish, which returns the
        // screen to idle.
        Count = new CountDownTimer(Diff, 1000) {
            public void onTick(long millisUntilFinished) {
                long millis = millisUntilFinished;

                // Despite its name, days holds whole seconds left. For example, 185000 ms gives
                // days = 185, d = 0, h = 0, m = 3 and s = 5, so the text shows 3 minutes : 5
                // seconds.
                long days = millis / 1000;
                long week = days / 604800;
                int d = (int) (days / (60 * 60 * 24));
                int h = (int) ((days - d * 60 * 60 * 24) / (60 * 60));
                int m = (int) ((days - (d * 60 * 60 * 24) - (h * 60 * 60)) / 60);
                int s = (int) (days % 60);

                TimerText.setText( m +Launcheractivity.getallstring(UnlockAllFolderLock.this, R.string.Minute)+":"+ s+ Launcheractivity.getallstring(UnlockAllFolderLock.this, R.string.Second));
                TimerText.setVisibility(View.VISIBLE);
                verifactiontimetext.setVisibility(View.VISIBLE);

            }

            // On expiry, the idle reset also stores "0" as the code, so an expired code is refused
            // even if the user types it afterwards.
            public void onFinish() {
                if (Count != null) {
                    Count.cancel();
                }

                After_codeInter_and_timeup(false);
            }
        };
        Count.start();


    }


    /**
     * Returns the saved send time in milliseconds, or 0 when none has been recorded. The context
     * argument is not read; the activity's own preferences are used.
     */
    public long getLastTime(Context c) {
        SharedPreferences getPrefs = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        lastTime = getPrefs.getLong("UNLOCK_FOLDER_TIME", 0);
        return lastTime;
    }

    public void saveLastTime(Context c, long lastTime) {
        SharedPreferences getPrefs = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = getPrefs.edit();
        e.putLong("UNLOCK_FOLDER_TIME", lastTime);
        // commit writes synchronously, so the value is already stored when the next read happens
        // inside resetcodetimer.
        e.commit();


    }

    public String getCode(Context c) {
        SharedPreferences getPrefs = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // "0" is the default and the marker for no pending code; the rest of the class compares
        // against it to choose between the idle and entry states.
        String lockcode = getPrefs.getString("CODE", "0");
        return lockcode;
    }

    public void saveCode(Context c, String code) {
        SharedPreferences getPrefs = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = getPrefs.edit();
        e.putString("CODE", code);
        e.commit();


    }

    /**
     * Sends the code mail off the main thread. The Handler is created here on the main thread, so
     * its handleMessage runs there and can safely change the views.
     */
    public void Send_Sode_on_Gmail(final String gmail) {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (codeedittext != null) {
                    codeedittext.setFocusableInTouchMode(true);
                }
                if (progress != null) {
                    progress.dismiss();
                    progress = null;

                }
                // A what of 0 is sent only when sendMail returned without throwing; it switches to
                // code entry and starts the timer. Any other value returns the screen to idle and
                // drops the saved code.
                if (msg.what == 0) {
                    After_codeInter_and_timeup(true);
                } else {
                    After_codeInter_and_timeup(false);
                }

            }
        };
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Stays false unless sendMail completes, so any exception thrown while building
                // the sender or the message produces the failure message.
                boolean sent = false;
                try {
                    // The sender account's password is a setting of the device, not part of the app.
                    GMailSender sender = new GMailSender("vault.sender@mail.example", System.getProperty("mail.smtp.password"));

                    // The progress dialog is shown on the UI thread, and only if none is open, so
                    // repeated sends do not stack dialogs. The Handler later dismisses it and sets
                    // it back to null.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progress == null) {
                                progress = new ProgressDialog(UnlockAllFolderLock.this);
                                progress.setMessage(Launcheractivity.getallstring(UnlockAllFolderLock.unlockAllFolderLock, R.string.Please_Wait_V));
                                progress.show();
                                progress.setCancelable(false);
                                progress.setCanceledOnTouchOutside(false);
                            }
                        }
                    });

                    try {
                        // htmlpage() is evaluated here and generates and saves the new code as a
                        // side effect, so every send attempt replaces any earlier code.
                        sender.sendMail("Hide Pictures Gallery Vault Code ",

                                htmlpage(),

                                "vault.sender@mail.example",

                                "" + gmail );
                        sent = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage(), e);
                } finally {
                    // Runs in finally, so the screen switches to code entry and the timer starts
                    // when the mail went out, and returns to the idle state otherwise.
                    handler.sendEmptyMessage(sent ? 0 : 1);


                }


            }
        }.start();
    }

    /**
     * Switches between the two screen states. With false, the screen goes idle: entry is disabled,
     * sending is enabled, the timer is hidden and the code is reset to "0". With true, it enters
     * the entry state: the user is told the code was sent, entry is enabled, sending is disabled
     * and a fresh five-minute countdown starts.
     */
    private void After_codeInter_and_timeup(boolean Exitst_Smb_Timer) {

        if (Exitst_Smb_Timer == false) {
            TimerText.setText("0000000");
            codeedittext.setEnabled(false);
            entercodeButton.setEnabled(false);

            sendcodeButton.setEnabled(true);
            Utility.buttoncolor(sendcodeButton).setColor(getResources().getColor(R.color.primary));
            Utility.buttoncolor(entercodeButton).setColor(Color.parseColor("#74BF96"));

            TimerText.setVisibility(View.GONE);
            verifactiontimetext.setVisibility(View.INVISIBLE);

            saveCode(getApplicationContext(), "0");
        } else {
            Toast t = Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(UnlockAllFolderLock.this, R.string.Code_Send_Successfully), Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            TimerText.setVisibility(View.VISIBLE);
            verifactiontimetext.setVisibility(View.VISIBLE);

            codeedittext.setEnabled(true);
            entercodeButton.setEnabled(true);

            sendcodeButton.setEnabled(false);
            // Clearing the send time to 0 makes resetcodetimer record the current time as the new
            // start of the five-minute window.
            saveLastTime(getApplicationContext(), 0);
            Utility.buttoncolor(sendcodeButton).setColor(Color.parseColor("#74BF96"));
            Utility.buttoncolor(entercodeButton).setColor(getResources().getColor(R.color.primary));
            resetcodetimer();


        }
    }

    // Loads the mail template from the assets and puts a fresh code in place of "####"
    private String htmlpage() throws IOException {


        // The whole asset is read into one buffer sized by available(), then decoded with the
        // platform default charset.
        InputStream is = getAssets().open("unlockfolderpassword.html");

        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();

        String data = new String(buffer);
        /**************Gmail html page*****************************************************/
        data = data.replace("####", genrate_randondode() + "");

        return data;


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here, so the bar shows only the custom view set in actiobar.
        MenuInflater menuInflater = getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item behaves like the custom back arrow and closes the screen through
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;


        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Starts the ad area in its loading look: the outer slot and the spinner image are shown, and
     * both ad containers are hidden until an ad arrives.
     */
    private void AddLAyoutId() {


        nativeaddlay = (RelativeLayout) findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);

        admobadlayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);

        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);

        LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the network from AdUtility.Nativeadtype, with Facebook for any value other than the
     * AdMob one. It also re-arms IscallOneTime so that this round may fall back once to the other
     * network.
     */
    private void callNativeAds() {

        if (Rate_Share_Moreapps.isNetworkAvaliable(UnlockAllFolderLock.this, false)) {
            IscallOneTime = true;
            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(UnlockAllFolderLock.this);
            } else {
                pandulam_add();
            }
        }
    }

    public void LoadNativeAdsAdmob(final Activity activity) {
        // Because && binds tighter than ||, a new AdMob request starts either when no AdMob ad is
        // cached, no Facebook load is running and no Facebook ad exists, or when a Facebook ad is
        // already loaded. Otherwise the cached AdMob ad, if any, is shown again.
        if (Launcheractivity.unifiedNativeAdAdoutScreen == null && !IsFacebook && Launcheractivity.nativeAd == null || (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded())) {
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);

            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The loaded ad is stored in Launcheractivity, so later screens can show it
                    // without another request.
                    IsAdmobAds = false;
                    Launcheractivity.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                    LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, adView);
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(adView);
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


            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The failure drops the cached ad and, once per round, hands the slot to
                    // Facebook through pandulam_add.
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

                    // A click spends the ad: the cache is cleared and the slot goes back to
                    // loading while callNativeAds fetches a replacement.
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;

                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);

                    callNativeAds();
                }
            }).build().loadAd(new AdRequest.Builder().build());


        } else {
            if (Launcheractivity.unifiedNativeAdAdoutScreen != null) {
                System.out.println("ADDTEST==admob load loaded...");
                LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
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
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Only the ad currently cached in Launcheractivity is shown, so a callback from an older,
        // replaced request changes nothing.
        if (Launcheractivity.nativeAd != null) {
            if (Launcheractivity.nativeAd == ad) {
                IsFacebook = false;
                Launcheractivity.nativeAd.unregisterView();
                inflateAd(Launcheractivity.nativeAd, UnlockAllFolderLock.this);
            }
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        System.out.println("ADDTEST==fb error...");
        // The failure clears the shared Facebook ad and, once per round, asks AdMob for a
        // replacement.
        Launcheractivity.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(UnlockAllFolderLock.this);
        }
    }

    /**
     * Puts a fresh Facebook ad layout into the container. An already loaded shared ad is re-bound
     * to this activity's listener and shown at once; otherwise a new load is started.
     */
    private void pandulam_add() {

        adView = (LinearLayout) LayoutInflater.from(UnlockAllFolderLock.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        if (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            System.out.println("ADDTEST==fb add loaded...");
            Launcheractivity.nativeAd.unregisterView();
            // The shared ad may still carry the listener of another screen; re-pointing it here
            // makes later clicks and errors reach this activity.
            Launcheractivity.nativeAd.setAdListener(UnlockAllFolderLock.this);
            inflateAd(Launcheractivity.nativeAd, UnlockAllFolderLock.this);
        } else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }
    }

    private void fb_nativeddload() {
        // The load is skipped while an AdMob request is pending, so the two networks never load
        // into the slot at the same time.
        if (!IsAdmobAds) {
            IsFacebook = true;
            Launcheractivity.nativeAd = new NativeAd(UnlockAllFolderLock.this, AdUtility.FacebookNativeAdUnderID);
            Launcheractivity.nativeAd.setAdListener(UnlockAllFolderLock.this);
            // Registers the device hash from AdUtility as a Facebook test device before the load.
            AdSettings.addTestDevice(AdUtility.hashid);
            Launcheractivity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    public void inflateAd(NativeAd nativeAd, Context context) {

        try {


            // Detaches the ad from any views it was registered with earlier before it is bound to
            // the newly inflated layout.
            Launcheractivity.nativeAd.unregisterView();
            // Add the Ad view into the ad container.

            adView = (LinearLayout) LayoutInflater.from(UnlockAllFolderLock.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);


            // Create native UI using the ad metadata.
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            // The ad choices icon is placed at the front of its container, tinted and tied to this
            // ad.
            AdOptionsView adOptionsView = new AdOptionsView(UnlockAllFolderLock.this, nativeAd, nativeAdLayout);


            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));

            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView adIconView = (AdIconView) adView.findViewById(R.id.adicon);

            TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            TextView textView1 = (TextView) adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            // Set the Text.
            String title = nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            textView1.setText(nativeAd.getSponsoredTranslation());
            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only the icon and the call-to-action button are registered as clickable; other parts
            // of the ad view do not start a click.
            clickableViews.add(adIconView);
            clickableViews.add(nativeAdCallToAction);
            // Register the icon and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView, nativeAdMedia, adIconView, clickableViews);


            // Once the views are bound, the Facebook container is shown and the AdMob container
            // and loading image are hidden.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);


        } catch (NullPointerException e) {

        }
    }


    /**
     * After a Facebook ad is clicked, the slot goes back to loading and a new ad is requested. The
     * shared ad is cleared first, so pandulam_add will start a fresh load instead of reusing the
     * clicked one.
     */
    @Override
    public void onAdClicked(Ad ad) {
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        Launcheractivity.nativeAd = null;
        callNativeAds();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }


}
