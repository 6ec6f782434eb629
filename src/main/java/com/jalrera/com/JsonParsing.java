/*
 * Keeps the ad configuration in static string fields filled from JSON. jsonparser reads the text
 * saved through Saveboolean, and parser_json_From_assect reads an asset file. FulladdDisplay reads
 * the fields through the getters after calling jsonparser. Because the fields are static, the
 * values outlive any single activity for the life of the process.
 */
package com.jalrera.com;

import android.app.Activity;
import android.content.Context;

import com.telterio.applock.Saveboolean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParsing {

    public static String NativeAddType = "";
    public static String FullAddType = "";
    public static String UpdateApp = "";
    public static String ErrorAdType = "";
    public static String IsShowLockScreenAd = "";
    public static String IsShowUnderAppAd = "";


    public static String getNativeAddType() {
        return NativeAddType;
    }

    public static String getFullAddType() {
        return FullAddType;
    }

    public static String getUpdateApp() {
        return UpdateApp;
    }

    public static void setNativeAddType(String nativeAddType) {
        NativeAddType = nativeAddType;
    }

    public static void setFullAddType(String fullAddType) {
        FullAddType = fullAddType;
    }

    public static void setUpdateApp(String updateApp) {
        UpdateApp = updateApp;
    }

    public static String getErrorAdType() {
        return ErrorAdType;
    }

    public static String getIsShowLockScreenAd() {
        return IsShowLockScreenAd;
    }

    public static String getIsShowUnderAppAd() {
        return IsShowUnderAppAd;
    }

    public static void setIsShowLockScreenAd(String isShowLockScreenAd) {
        IsShowLockScreenAd = isShowLockScreenAd;
    }

    public static void setIsShowUnderAppAd(String isShowUnderAppAd) {
        IsShowUnderAppAd = isShowUnderAppAd;
    }

    public static void setErrorAdType(String errorAdType) {
        ErrorAdType = errorAdType;
    }


    /**
     * Missing stored text and malformed JSON both end before any setter runs, so every field keeps
     * its previous value.
     */
    public static void jsonparser(Activity activity) {
        try {
            JSONObject json = null;
            String mydata = Saveboolean.get_AdsJson(activity);
            if (mydata != null)
                json = new JSONObject(mydata);
            if (json != null) {
                // Keys are read in order, and a missing key throws, so fields set before it keep
                // their new values. For example, with no "E" key, F, N and U are updated, while
                // the error, lock-screen and under-app fields keep their old values.
                setFullAddType(json.getString("F"));
                setNativeAddType(json.getString("N"));
                setUpdateApp(json.getString("U"));
                setErrorAdType(json.getString("E"));

                setIsShowLockScreenAd(json.getString("LockScreenAd"));

                setIsShowUnderAppAd(json.getString("UnderApAd"));


            }


        } catch (JSONException e) {
        }
    }

    /**
     * Joins every line of the asset add.txt without separators and returns the first object of its
     * "Ads" array.
     */
    public static JSONObject parser_json_From_assect(Context context) {
        StringBuffer buf = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("add.txt")));

            String str;
            while ((str = reader.readLine()) != null) {
                buf.append(str);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If reading failed partway, only the lines read so far are parsed.
        String addJson = buf.toString();
        JSONObject json = null;
        try {
            json = new JSONObject(addJson);
            // When the text parses but "Ads" is missing or empty, the catch returns the whole
            // parsed object instead. Text that is not a JSON object returns null.
            JSONArray arr = json.getJSONArray("Ads");
            json = arr.getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
