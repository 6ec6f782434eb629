/*
 * Reads and writes the password, the security email and a first-run flag in the
 * "SplashScreen_sportGuru" preferences. getPassword and get_EmailID are static and take their own
 * context. The savers and get_Firsttime use a static context set by the constructor, so an
 * instance must be built before they are called. Each new instance overwrites that shared context.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavePasswordand_emailid {

    /**
     * Static, so every instance shares the application context stored by the last constructor
     * call.
     */
    static Context activity;

    public SavePasswordand_emailid(Context activity) {
        this.activity = activity.getApplicationContext();
    }

    public static String getPassword(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        // Returns an empty string when no password has been saved.
        String dateanprice = prefs.getString("PASSWORD", "");
        return dateanprice;
    }

    public void savePassword(String password) {
        SharedPreferences prefs = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PASSWORD", password);
        // commit writes synchronously, so a following getPassword sees the new value.
        editor.commit();

    }

    public static String get_EmailID(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        // Returns an empty string when no email has been saved.
        String dateanprice = prefs.getString("EMAIL_ID", "");
        return dateanprice;
    }

    public void saveEmail_id(String email) {
        SharedPreferences prefs = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("EMAIL_ID", email);
        editor.commit();
    }

    public boolean get_Firsttime() {

        SharedPreferences prefs = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        // Returns false until saveFirsttime has stored a value.
        boolean dateanprice = prefs.getBoolean("FIRSTTIME", false);
        return dateanprice;
    }

    public void saveFirsttime(Boolean firsttime) {
        SharedPreferences prefs = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("FIRSTTIME", firsttime);
        editor.commit();

    }

}
