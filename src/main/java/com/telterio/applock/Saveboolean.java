/*
 * Stores and loads the app's settings and counters in Android SharedPreferences. Each value has a
 * static getter and a matching saver that go to the same file and key, so the two stay paired.
 * Most values live in the private PROJECT_NAME file, while a few use separate files:
 * SplashScreen_sportGuru, ChatFullAdd, sctime and scvtime. Every save uses commit(), which writes
 * to disk synchronously on the calling thread and ignores the returned success flag. A getter
 * returns its hard-coded default until the matching save has been called at least once.
 */
package com.telterio.applock;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalrera.com.JsonParsing;
import com.google.gson.Gson;
import com.telterio.hidepicturesgalleryvault.R;

import org.json.JSONObject;

/**
 * The methods take a Context and keep no state of their own, apart from the static name of the
 * preferences file.
 */
public class Saveboolean {

    /**
     * The file name for most of the preferences below. Changing it would lose access to every
     * value already saved under the old name.
     */
    private static String PROJECTNAME = "PROJECT_NAME";
    /**
     * Public key strings for image and video path sizes; no method in this class reads them.
     */
    public static String ImagePathsizeKey = "IMAGESIZE";
    public static String VideoPathSizeKey = "VIDEOSIZE";

    /**
     * Loads a boolean flag, with a default chosen per key by case-insensitive comparison against a
     * fixed list. The SharedPreferences lookup itself uses the key exactly as the caller passed
     * it.
     */
    public static boolean getbooleandata(Context context, String key) {
        SharedPreferences keypass = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        // As an example, a call with "app_lock_servics" matches this branch, but it reads the
        // stored entry "app_lock_servics". A value saved as "APP_LOCK_SERVICS" is therefore not
        // found, and the call returns the default true.
        if (key.equalsIgnoreCase("APP_LOCK_SERVICS")) {
            return keypass.getBoolean(key, true);
        }
        if (key.equalsIgnoreCase("Lock_new_App")) {
            return keypass.getBoolean(key, true);
        }
        if (key.equalsIgnoreCase("NOTIFACTION")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("LOCKTYPE")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("PREVENTINSTALLER")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("SAVERMADE")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("ASSIBILITY_POUP")) {
            return keypass.getBoolean(key, true);
        }
        if (key.equalsIgnoreCase("VISIBLE_PTNER")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("VIBRATION_ON_OFF")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("FINGERPRINT")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("DILOG")) {
            return keypass.getBoolean(key, true);
        }
        if (key.equalsIgnoreCase("RATE_DILOG")) {
            return keypass.getBoolean(key, true);
        }
        if (key.equalsIgnoreCase("RANDOM_KEYBOARD")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("CHARGINGTIMEING")) {
            return keypass.getBoolean(key, true);
        }
        if (key.equalsIgnoreCase("DONT_ASK_AGAIN")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("ISTC")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("DONT_ASK_AGAIN_ICON_HIDE_PERMATION")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("DONT_ASK_AGAIN_ACCOUNT_PERMATION")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("INTRUDERSELFE")) {
            return keypass.getBoolean(key, true);
        }
        if (key.equalsIgnoreCase("CLICKSOUND")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("SELFE")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("FACEDOWNLOCK_ACTIVE")) {
            return keypass.getBoolean(key, false);
        }
        if (key.equalsIgnoreCase("VIDEOTETROIAL")) {
            return keypass.getBoolean(key, true);
        }
        if (key.equalsIgnoreCase("DONT_ASK_AGAIN_CAMERA_PERMATION")) {
            return keypass.getBoolean(key, false);
        }
        // A key that is not in the list returns false without reading preferences at all, even if
        // savebooleandata has stored true under it.
        return false;
    }

    /**
     * Generic writer for the flags read by getbooleandata. It accepts any key, but only keys that
     * appear in getbooleandata's list can be read back through that method.
     */
    public static void savebooleandata(Context context, String key, boolean status) {
        SharedPreferences keypass = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor email_id = keypass.edit();
        email_id.putBoolean(key, status);
        email_id.commit();
    }

    /**
     * Stores the relock timer in its own file, SplashScreen_sportGuru, which is separate from the
     * PROJECT_NAME settings.
     */
    public static void save_relocktimer(Context context, int position) {
        SharedPreferences relocktimer = context.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", MODE_PRIVATE);
        SharedPreferences.Editor edit = relocktimer.edit();
        edit.putInt("RELOCK_TIMER", position);
        edit.commit();
    }

    /**
     * An instance method, unlike its static saver, so callers need a Saveboolean object to use it.
     * It returns 0 until a timer has been saved.
     */
    public int get_relocktimer(Context context) {
        SharedPreferences relocktimer = context.getSharedPreferences("SplashScreen_sportGuru", MODE_PRIVATE);
        return relocktimer.getInt("RELOCK_TIMER", 0);
    }


    /**
     * Read and written together with saveiconhidebollan under key HIDE; the default is false.
     */
    public static boolean get_iconhideboolan(Context context) {
        SharedPreferences relocktimer = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return relocktimer.getBoolean("HIDE", false);
    }

    public static void saveiconhidebollan(Context context, boolean position) {
        SharedPreferences relocktimer = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = relocktimer.edit();
        edit.putBoolean("HIDE", position);
        edit.commit();

    }

    /**
     * The default is 10000 when CT has never been saved, so callers can tell "never set" apart
     * from any small saved position.
     */
    public static int get_classic_no_theam(Context context) {
        SharedPreferences colour = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return colour.getInt("CT", 10000);

    }

    public static void saveclassic_no_theam(Context context, int position) {
        SharedPreferences colour = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = colour.edit();
        edit.putInt("CT", position);
        edit.commit();
    }

    /**
     * Both this timestamp and the server-call timestamp live in the ChatFullAdd file, each under
     * its own key. Both default to 0.
     */
    public static long getLast_time_showpoup(Context context) {
        SharedPreferences colour = context.getSharedPreferences("ChatFullAdd", MODE_PRIVATE);
        return colour.getLong("lastTime", 0);

    }

    /**
     * After committing, this method re-reads the stored value and discards the result, so the call
     * has no effect on what is returned or saved.
     */
    public static void saveLast_time_showpoup(Context context, long position) {
        SharedPreferences colour = context.getSharedPreferences("ChatFullAdd", MODE_PRIVATE);
        SharedPreferences.Editor edit = colour.edit();
        edit.putLong("lastTime", position);
        edit.commit();
        getLast_time_showpoup(context);
    }


    /**
     * The default 0 is returned until a colour is saved. A caller that sees 0 cannot tell whether
     * nothing was saved or 0 was saved.
     */
    public static void savecolor(Context context, int color) {
        SharedPreferences colour = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = colour.edit();
        edit.putInt("COLOR", color);
        edit.commit();
    }

    public static int getcolor(Context context) {
        SharedPreferences colour = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return colour.getInt("COLOR", 0);

    }

    /**
     * Shares PROJECT_NAME with the other settings, under key untilscreen; the default is false.
     */
    public static boolean get_untilscreenoff(Context context) {
        SharedPreferences untilscreen = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return untilscreen.getBoolean("untilscreen", false);
    }

    public static void saveuntilscreenoff(Context context, boolean t) {
        SharedPreferences untilscreen = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor untilscree1 = untilscreen.edit();
        untilscree1.putBoolean("untilscreen", t);
        untilscree1.commit();
    }

    /**
     * Paired with getsetting_position under key SETTING; the default is 0.
     */
    public static void savesettingpossition(Context context, int position) {
        SharedPreferences setpo = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor setpo1 = setpo.edit();
        setpo1.putInt("SETTING", position);
        setpo1.commit();

    }

    public static int getsetting_position(Context context) {
        SharedPreferences setpo = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return setpo.getInt("SETTING", 0);

    }

    /**
     * The default under DIYTHEAM is 1000, unlike the 10000 used for CT and the 0 used for
     * COLORNOTHEAM. Each theme number keeps its own key and default.
     */
    public static int get_diy_no_of_thema(Context context) {
        SharedPreferences setpo = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return setpo.getInt("DIYTHEAM", 1000);

    }

    public static void save_Diy_no_theam(Context context, int position) {
        SharedPreferences setpo = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor setpo1 = setpo.edit();
        setpo1.putInt("DIYTHEAM", position);
        setpo1.commit();

    }

    /**
     * The default is 1, not 0, when APPTHEMAENUMBER has never been saved.
     */
    public static int get_apptheme(Context context) {
        SharedPreferences setpo = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return setpo.getInt("APPTHEMAENUMBER", 1);

    }

    public static void save_Apptheme(Context context, int position) {
        SharedPreferences setpo = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor setpo1 = setpo.edit();
        setpo1.putInt("APPTHEMAENUMBER", position);
        setpo1.commit();
    }

    /**
     * Stored as a long under NATIVEADD, so it must be read with getnative_add. Reading it with
     * getInt on the same key would throw a ClassCastException.
     */
    public static void save_nativeadd(Context context, long position) {
        SharedPreferences setpo = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor setpo1 = setpo.edit();
        setpo1.putLong("NATIVEADD", position);
        setpo1.commit();

    }

    public static long getnative_add(Context context) {
        SharedPreferences setpo = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return setpo.getLong("NATIVEADD", 0);

    }

    /**
     * The language code defaults to "en". The country, under a separate key, defaults to "US", and
     * the two are saved independently.
     */
    public static String get_language(Context context) {
        SharedPreferences lcode = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return lcode.getString("LANGUAGE_CODE", "en");

    }

    /**
     * Writes only the language code. The country, the list position and the full name each need
     * their own save call to stay consistent with it.
     */
    public static void Language(Context context, String language_code) {
        SharedPreferences lcode = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor lcode1 = lcode.edit();
        lcode1.putString("LANGUAGE_CODE", language_code);
        lcode1.commit();

    }

    public static String get_Contury(Context context) {
        SharedPreferences lcode = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return lcode.getString("LANGUAGE_COUNTERY", "US");

    }

    public static void saveContury(Context context, String contury_code) {
        SharedPreferences lcode = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor lcode1 = lcode.edit();
        lcode1.putString("LANGUAGE_COUNTERY", contury_code);
        lcode1.commit();

    }

    public static int get_lan_possition(Context context) {
        SharedPreferences lcode = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return lcode.getInt("lanpo", 0);

    }

    public static void savelan_possition(Context context, int lan_position) {
        SharedPreferences lcode = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor lcode1 = lcode.edit();
        lcode1.putInt("lanpo", lan_position);
        lcode1.commit();
    }

    /**
     * The default is resolved from a string resource on every call, so before any save it follows
     * the device's resource locale.
     */
    public static String get_language_Fullname(Context context) {
        SharedPreferences lname = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return lname.getString("LNAME", context.getResources().getString(R.string.SyatamLanguage));

    }

    public static void SaveFullLanguageName(Context context, String language_fullname) {
        SharedPreferences lname = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor lname1 = lname.edit();
        lname1.putString("LNAME", language_fullname);
        lname1.commit();

    }

    /**
     * A plain counter with a default of 0; the caller does the incrementing and then saves the new
     * value here.
     */
    public static int get_SplashAddCount(Context context) {
        SharedPreferences counterfulladd = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return counterfulladd.getInt("COUNTERFULLADD", 0);
    }

    public static void SplashAddCount(Context context, int couter) {
        SharedPreferences counterfulladd = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor counterfulladd1 = counterfulladd.edit();
        counterfulladd1.putInt("COUNTERFULLADD", couter);
        counterfulladd1.commit();

    }

    /**
     * Holds the count of incorrect passwords under IPASS. Nothing here resets it, so a caller must
     * save 0 to clear it.
     */
    public static void save_incorrectpass(Context context, int counter) {
        SharedPreferences counterfulladd1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor counterfulladd = counterfulladd1.edit();
        counterfulladd.putInt("IPASS", counter);
        counterfulladd.commit();
    }

    public static int get_incorrectpass(Context context) {
        SharedPreferences counterfulladd1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return counterfulladd1.getInt("IPASS", 0);
    }

    /**
     * Returns an empty string, not null, when op has never been saved.
     */
    public static String get_url_pkgname(Context context) {
        SharedPreferences counterfulladd1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return counterfulladd1.getString("op", "");
    }

    public static void save_url_pkgname(Context context, String counter) {
        SharedPreferences counterfulladd1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor counterfulladd = counterfulladd1.edit();
        counterfulladd.putString("op", counter);
        counterfulladd.commit();
    }

    /**
     * The default is 1 under opfd. The saver below takes an Activity rather than a Context, so it
     * cannot be called with only an application context.
     */
    public static int get_option_fd(Context context) {
        SharedPreferences counterfulladd1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return counterfulladd1.getInt("opfd", 1);
    }

    public static void save_option_fd(Activity context, int counter) {
        SharedPreferences counterfulladd1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor counterfulladd = counterfulladd1.edit();
        counterfulladd.putInt("opfd", counter);
        counterfulladd.commit();
    }

    /**
     * Defaults to the name "Launcheractivity" until another activity name is saved under
     * ACTIVITYNAME_Icon.
     */
    public static String get_activityName(Context context) {
        SharedPreferences ActivityName = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return ActivityName.getString("ACTIVITYNAME_Icon", "Launcheractivity");
    }

    public static void save_activityName(Context context, String activityname) {
        SharedPreferences ActivityName = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor ActivityName1 = ActivityName.edit();
        ActivityName1.putString("ACTIVITYNAME_Icon", activityname);
        ActivityName1.commit();
    }

    /**
     * The icon number defaults to 2 under ICONNUMBER.
     */
    public static int get_iconchange_no(Context context) {
        SharedPreferences lcode = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return lcode.getInt("ICONNUMBER", 2);
    }

    public static void save_iconchange_no(Context context, int number) {
        SharedPreferences lcode = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor lcode1 = lcode.edit();
        lcode1.putInt("ICONNUMBER", number);
        lcode1.commit();
    }

    /**
     * A long timestamp under BOSTTIME, with 0 meaning never saved.
     */
    public static long getBostTime(Context context) {
        SharedPreferences ActivityName = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return ActivityName.getLong("BOSTTIME", 0);
    }

    public static void saveBostTime(Context context, long time) {
        SharedPreferences ActivityName = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor ActivityName1 = ActivityName.edit();
        ActivityName1.putLong("BOSTTIME", time);
        ActivityName1.commit();
    }

    /**
     * The theme type is a string that defaults to "ONE".
     */
    public static String get_theamtype(Context context) {
        SharedPreferences type = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return type.getString("THEAMTYPE", "ONE");

    }

    public static void savetheamtype(Context context, String type) {
        SharedPreferences type1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor color = type1.edit();
        color.putString("THEAMTYPE", type);
        color.commit();


    }

    /**
     * COLORNOTHEAM is a separate key from COLOR and from CT, so each of these three numbers is
     * saved and read independently.
     */
    public static int get_color_no_theam(Context context) {
        SharedPreferences colour = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return colour.getInt("COLORNOTHEAM", 0);

    }

    public static void savecolor_no_theam(Context context, int position) {
        SharedPreferences colour = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = colour.edit();
        edit.putInt("COLORNOTHEAM", position);
        edit.commit();
    }

    /**
     * The saver and the getter use the same key, PERSANTAGE, even though their method names are
     * spelled differently.
     */
    public static void save_acan_percantage(Context context, int percantage) {
        SharedPreferences ActivityName = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor ActivityName1 = ActivityName.edit();
        ActivityName1.putInt("PERSANTAGE", percantage);
        ActivityName1.commit();
    }

    public static int get_scan_percantage(Context context) {
        SharedPreferences ActivityName = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return ActivityName.getInt("PERSANTAGE", 0);
    }

    /**
     * The last image-scan time sits in its own file, sctime, and the video-scan time sits in
     * scvtime. Both default to 0.
     */
    public static long getLastScantImageTime(Context context) {
        SharedPreferences ActivityName = context.getSharedPreferences("sctime", MODE_PRIVATE);
        return ActivityName.getLong("Scantime", 0);
    }

    /**
     * The re-read after commit goes to the ChatFullAdd popup timestamp, not to the sctime value
     * just written.
     */
    public static void saveLastScanImageTime(Context context, long time) {
        SharedPreferences ActivityName = context.getSharedPreferences("sctime", MODE_PRIVATE);
        SharedPreferences.Editor ActivityName1 = ActivityName.edit();
        ActivityName1.putLong("Scantime", time);
        ActivityName1.commit();
        getLast_time_showpoup(context);
    }

    public static long getLastScantVideiTime(Context context) {
        SharedPreferences ActivityName = context.getSharedPreferences("scvtime", MODE_PRIVATE);
        return ActivityName.getLong("ScanVidtime", 0);
    }

    /**
     * Like the image saver, this re-reads the ChatFullAdd popup time after committing, which is a
     * different file from scvtime.
     */
    public static void saveLastScanVideoTime(Context context, long time) {
        SharedPreferences ActivityName = context.getSharedPreferences("scvtime", MODE_PRIVATE);
        SharedPreferences.Editor ActivityName1 = ActivityName.edit();
        ActivityName1.putLong("ScanVidtime", time);
        ActivityName1.commit();
        getLast_time_showpoup(context);
    }

    /**
     * The asset JSON is parsed on every call, even when a stored ADJSON string exists, because the
     * default argument is computed before getString runs. The result is JSON text, not a parsed
     * object.
     */
    public static String get_AdsJson(Context context) {
        Gson gson = new Gson();
        JSONObject ADDJSON = JsonParsing.parser_json_From_assect(context);
        SharedPreferences ispass = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return ispass.getString("ADJSON", ADDJSON.toString());
    }

    /**
     * Stores the object's string form under ADJSON. From then on it overrides the bundled asset
     * JSON that get_AdsJson falls back to.
     */
    public static void Save_AdsJson(Context context, JSONObject object) {
        SharedPreferences saveiif = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor c1 = saveiif.edit();
        c1.putString("ADJSON", object.toString());
        c1.commit();
    }

    /**
     * Kept in the ChatFullAdd file under SERVERCALL, next to lastTime, with 0 meaning no call has
     * been recorded.
     */
    public static long getLastServerCall(Context context) {
        SharedPreferences colour = context.getSharedPreferences("ChatFullAdd", MODE_PRIVATE);
        return colour.getLong("SERVERCALL", 0);

    }

    public static void saveLastServerCall(Context context, long position) {
        SharedPreferences colour = context.getSharedPreferences("ChatFullAdd", MODE_PRIVATE);
        SharedPreferences.Editor edit = colour.edit();
        edit.putLong("SERVERCALL", position);
        edit.commit();
        getLastServerCall(context);
    }

    /**
     * Update counter under UPDATECOUNT with a default of 0; the caller computes the new value and
     * saves it here.
     */
    public static void saveUpdateCount(Context context, int counter) {
        SharedPreferences counterfulladd1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor counterfulladd = counterfulladd1.edit();
        counterfulladd.putInt("UPDATECOUNT", counter);
        counterfulladd.commit();
    }

    public static int get_update_count(Context context) {
        SharedPreferences counterfulladd1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return counterfulladd1.getInt("UPDATECOUNT", 0);
    }


    /**
     * The rate counter is stored under key RC and defaults to 0.
     */
    public static int get_rate_count(Context context) {
        SharedPreferences counterfulladd1 = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        return counterfulladd1.getInt("RC", 0);
    }

    /**
     * Overwrites RC with the value passed in, so incrementing it is left to the caller.
     */
    public static void Save_rate_Count(Context context, int msg) {
        SharedPreferences saveiif = context.getSharedPreferences(PROJECTNAME, MODE_PRIVATE);
        SharedPreferences.Editor c1 = saveiif.edit();
        c1.putInt("RC", msg);
        c1.commit();

    }
}
