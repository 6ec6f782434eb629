/*
 * Settings screen that lists options in a RecyclerView fed by a WeatherAdapter built from parallel
 * title and description arrays. onCreate publishes the instance in the static setting field first,
 * because actiobar and setalladpter_firsttime use it as their context. setalladpter_firsttime
 * turns the stored lock type and relock delay into labels, reads the package version, fills the
 * arrays and replaces the adapter. toggleDeviceAdmin either removes this app's device admin or
 * asks the system to grant it. A granted request comes back through onActivityResult and rebuilds
 * the list. locktypedilog and showtimeDilog open dialogs with no title and a transparent
 * background.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.telterio.allarrylist.ScreenDimension;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.LockTypeDialog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;

public class Settings extends AppCompatActivity {
    /**
     * Used with adminReceiver to check, request and remove this app's device admin rights.
     */
    DevicePolicyManager devicePolicyManager;
    ComponentName adminReceiver;
    /**
     * Request code for the add-admin screen; onActivityResult matches it to spot that screen's
     * result.
     */
    private static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    /**
     * Static handle to the live screen; set at the start of onCreate, before any method that reads
     * it.
     */
    public static Settings setting;
    ImageView videobutton, imagebutton, applockbutton, addbutton, settingbutton;
    TextView videitext, imagetext, applocktext, addtext, textView1;
    CharSequence[] maptype;
    Saveboolean saveboolean;
    RecyclerView recyclerView;
    RelativeLayout nativeaddlayout;

    public static PackageInfo versionInfo;
    /**
     * Static; replaced by a new adapter each time setalladpter_firsttime runs.
     */
    public static WeatherAdapter adapter;
    View includedLayout;

    public ArrayList<Weather> os_versions;
    private RelativeLayout ll;
    public static boolean ischangepass = false;
    public static boolean ispasscodecurrenttext = false;
    public static boolean ischnagepattner = false;
    public static boolean isofflockscreen = false;
    public static boolean adshow = true;
    public static boolean splshAdd = true;
    public static boolean showprom = true;
    ImageView reddoticon;

    String locktype = "";
    String relock_time = "";

    String[] title, discpration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setting = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        actiobar();

        adminReceiver = new ComponentName(this, AdminReceiver.class);
        devicePolicyManager = (DevicePolicyManager) setting.getSystemService(Context.DEVICE_POLICY_SERVICE);

        saveboolean = new Saveboolean();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Index 0 is the pattern label and index 1 the password label; setalladpter_firsttime
        // picks one from the LOCKTYPE flag.
        maptype = new CharSequence[]{getResources().getString(R.string.Pattern), getResources().getString(R.string.Password)};
        setalladpter_firsttime();


        // Shrinks the list width by recyleviewMarzine percent of the screen width, e.g. width 1000
        // with margin 10 gives 1000 - 10 * 10 = 900, then casts to int.
        double dynamicweight = ScreenDimension.getWeight(Settings.this)
                - (ScreenDimension.getWeight(Settings.this) / 100) * (ScanlayoutSize.recyleviewMarzine);
        RelativeLayout.LayoutParams tvlp4 = new RelativeLayout.LayoutParams((int) dynamicweight, ViewGroup.LayoutParams.MATCH_PARENT);
        tvlp4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Centres the list horizontally, below toolbar1, with a 20-pixel top margin.
        tvlp4.addRule(RelativeLayout.BELOW, R.id.toolbar1);
        tvlp4.setMargins(0, 20, 0, 0);
        recyclerView.setLayoutParams(tvlp4);


    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home item acts as back; true is returned for every item, so the menu event
        // is always consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;


        }
        return true;
    }

    /**
     * Returns null when the package lookup fails; String_arry_fill reads versionName from the
     * result and would then throw.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = setting.getPackageManager().getPackageInfo(setting.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }


    /**
     * requestFeature must come before show, because Android rejects window features once content
     * is added; the transparent background is set after showing.
     */
    public void locktypedilog(Activity activity) {

        LockTypeDialog locktypedilog = new LockTypeDialog(activity);

        locktypedilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        locktypedilog.show();
        locktypedilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }


    /**
     * Reads the PATTERNLOCK key from the same preferences file that SavePasswordand_emailid uses;
     * empty when unset.
     */
    public String getPassword(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        String dateanprice = prefs.getString("PATTERNLOCK", "");
        return dateanprice;
    }


    public void setalladpter_firsttime() {
        // A true LOCKTYPE flag shows the pattern label; false, or no saved value, shows the
        // password label.
        if (Saveboolean.getbooleandata(setting, "LOCKTYPE")) {
            locktype = maptype[0].toString();
        } else {
            locktype = maptype[1].toString();
        }

        // Each stored delay is compared as exact milliseconds: 0, 15000, 30000, 60000, 180000,
        // 300000, or 6 * 86400000 = 518400000 for "until the screen is locked". Any other value
        // leaves relock_time unchanged (empty on first run).
        if (saveboolean.get_relocktimer(setting) == 0) {
            relock_time = "0 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 15 * 1000) {
            relock_time = "15 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 30 * 1000) {
            relock_time = "30 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 1 * (60 * 1000)) {
            relock_time = "1 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 3 * (60 * 1000)) {
            relock_time = "3 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 5 * (60 * 1000)) {
            relock_time = "5 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 6 * (86400000)) {
            relock_time = "" + getResources().getString(R.string.Until_the_screen_is_locked);
        }

        // Must run before String_arry_fill, whose "about" description is versionInfo.versionName.
        versionInfo = getPackageInfo();

        String_arry_fill();

        os_versions = new ArrayList<Weather>();

        // Pairs title[i] with discpration[i]; both arrays have 26 entries, and the loop takes its
        // length from title, so a shorter discpration would throw.
        for (int i = 0; i < title.length; i++) {
            Weather weather = new Weather();
            weather.setTitle(title[i]);
            weather.setDiscpration(discpration[i]);
            os_versions.add(weather);
        }

        // A new LinearLayoutManager and adapter are set on each call, so a rebuild fully replaces
        // the list contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeatherAdapter(os_versions, setting);
        recyclerView.setAdapter(adapter);

    }

    /**
     * When admin is active, every active admin is checked and only this app's receiver is removed;
     * otherwise the system add-admin screen opens with an explanation string. A SecurityException
     * is swallowed, leaving the state unchanged.
     */
    public void toggleDeviceAdmin(SwitchCompat deviceAdminSwitch) {

        try {
            if (devicePolicyManager.isAdminActive(adminReceiver)) {
                List<ComponentName> activeAdmins = devicePolicyManager.getActiveAdmins();
                if (activeAdmins != null) {
                    for (ComponentName admin : activeAdmins) {

                        if (admin.equals(adminReceiver)) {
                            devicePolicyManager.removeActiveAdmin(admin);
                        }

                    }
                }
            } else {
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.privantinstallerguide));

                startActivityForResult(intent, ACTIVITY_RESULT_DEVICE_ADMIN);

            }
        } catch (SecurityException exception) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a granted request rebuilds the list; a cancelled request leaves the list as it was.
        if (requestCode == ACTIVITY_RESULT_DEVICE_ADMIN) {
            if (resultCode == Activity.RESULT_OK) {

                setalladpter_firsttime();
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    private void actiobar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar();

        View mCustomView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) mCustomView.findViewById(R.id.imageView2);

        // Same rule as the privacy screen: titles over 12 characters become their first 9 plus
        // "...".
        if (Launcheractivity.getallstring(setting, R.string.action_settings).length() > 12) {
            mTitleTextView.setText(Launcheractivity.getallstring(setting, R.string.action_settings).substring(0, 9) + "...");
        } else {
            mTitleTextView.setText(Launcheractivity.getallstring(setting, R.string.action_settings));
        }


        imageView.setImageResource(R.drawable.settingnv);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);


        // Status bar colouring needs API 21; earlier versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color

            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

        // The custom view's own back icon routes through onBackPressed, just like the toolbar home
        // item.
        ImageView backbutton = mCustomView.findViewById(R.id.backbutton);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Settings.this.onBackPressed();
            }
        });


    }

    /**
     * Entries pair by position, so adding a row needs one insert at the same index in both arrays.
     * locktype (index 5) and relock_time (index 13) must already be computed. The "Space"/"space"
     * titles are paired with "ss" descriptions.
     */
    private void String_arry_fill() {

        title = new String[]{
                "Space",
                getResources().getString(R.string.Lock_new_app_Utext),
                getResources().getString(R.string.antilostguide_V),
                getResources().getString(R.string.Prevent_Uninstaller_Utext),
                "space",
                getResources().getString(R.string.Lock_Type),
                getResources().getString(R.string.Fingerprint_Lock_Utext),
                getResources().getString(R.string.Change_Password_Utext),
                getResources().getString(R.string.Change_Pattern_UText),
                getResources().getString(R.string.Show_Pattern_Line_Utext),
                getResources().getString(R.string.Touch_Vibrate_Utext),
                getResources().getString(R.string.Random_Keyboard_Utext),
                getResources().getString(R.string.Update_Security_E_mail_Utext),
                getResources().getString(R.string.Time_Delay_Utext),

                getResources().getString(R.string.UnlockAllFolder_Utext),
                getResources().getString(R.string.Facedownlock_Utext),
                getResources().getString(R.string.AppIconchange),
                getResources().getString(R.string.selectapplanguage),
                "space",
                getResources().getString(R.string.Submit_Review_Utext),
                getResources().getString(R.string.Share_Utext),
                getResources().getString(R.string.Email_Utext),
                getResources().getString(R.string.about),
                getResources().getString(R.string.Check_for_update_Utext),
                getResources().getString(R.string.privacyPolice_Utext),
                getResources().getString(R.string.eula_Utext),


        };

        discpration = new String[]{
                "ss",
                getResources().getString(R.string.Ask_after_installer_Ltext),
                getResources().getString(R.string.antilostguide_Ltext),
                getResources().getString(R.string.For_more_protection_Ltext),
                "ss",
                "" + locktype,
                getResources().getString(R.string.Fingerprint_Lock_Ltext),
                getResources().getString(R.string.Change_Password_Ltext),
                getResources().getString(R.string.Change_Pattern_LText),
                getResources().getString(R.string.Show_Pattern_Line_Ltext),
                getResources().getString(R.string.Touch_Vibrate_Ltext),
                getResources().getString(R.string.Random_Keyboard_Ltext),
                getResources().getString(R.string.Update_Security_E_mail_Utext),
                "" + relock_time,
                getResources().getString(R.string.UnlockAllFolder_Ltext),
                getResources().getString(R.string.Facedownlock_Ltext),
                getResources().getString(R.string.Youcanchangeappiconticon),
                "" + Saveboolean.get_language_Fullname(getApplicationContext()),
                "ss",
                getResources().getString(R.string.Submit_Review_Ltext),
                getResources().getString(R.string.Share_Ltext),
                getResources().getString(R.string.Email_Ltext),
                versionInfo.versionName,
                getResources().getString(R.string.Check_for_update_Ltext),
                getResources().getString(R.string.privacyPolice_Ltext),
                getResources().getString(R.string.eula_Ltext),

        };


    }

    /**
     * The timer dialog ignores the back key and outside touches, so it can only be closed from
     * inside the dialog itself.
     */
    public static void showtimeDilog(Activity activity) {

        Timerpoup timerpoup = new Timerpoup(activity);
        timerpoup.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        timerpoup.show();
        timerpoup.setCanceledOnTouchOutside(false);
        timerpoup.setCancelable(false);
        timerpoup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


}
