/*
 * Static helpers that send the user out of the app: the store listing, a share chooser, a
 * developer page, social pages, a feedback email and an external privacy page. reteapp and
 * moreapps first call isNetworkAvaliable, which may show a toast. tp and feedback first call
 * GetInstalledAppList, which checks for a launcher entry of a given package. getDeviceName and
 * getAndroidVersion build the text placed in the feedback email. The last pair read and write one
 * long timestamp in the "ChatFullAdd" preferences.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;

import java.util.List;

public class Rate_Share_Moreapps {

    /**
     * Clears the "RATE_DILOG" flag before launching, so the flag is false even if no app handles
     * the market: scheme; that ActivityNotFoundException is swallowed and nothing opens.
     */
    public static void reteapp(Activity activity) {
        {
            if (isNetworkAvaliable(activity, true)) {
                Saveboolean.savebooleandata(activity, "RATE_DILOG", false);
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {

                }
            }
        }
    }

    /**
     * Connection types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI, so only mobile
     * data or Wi-Fi count as online.
     */
    public static boolean isNetworkAvaliable(Context context, boolean showtoast) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if ((connectivity.getNetworkInfo(0) != null && connectivity.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED) || (connectivity.getNetworkInfo(1) != null && connectivity.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED)) {
                return true;

            } else {
                // The toast appears only when the caller asks for it and the device is offline.
                if (showtoast) {
                    Toast.makeText(context, context.getResources().getString(R.string.network_disconnect_msg), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        } catch (Exception e) {
            // Any failure while querying connectivity is treated as online, so callers go ahead
            // with their action.
            return true;
        }
    }

    public static void shareapp(Activity activity) {

        PackageManager manager = activity.getPackageManager();
        try {
            manager.getPackageInfo(
                    activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The chooser title comes from the app_name string in the com.wang.avi library's resource
        // class, not the app's own R.
        String title = activity.getString(com.wang.avi.R.string.app_name);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // The shared text is the localized share message followed by the store URL built from this
        // app's package name.
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, Launcheractivity.getallstring(activity, R.string.share_message) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());

        activity.startActivity(Intent.createChooser(shareIntent, title));
    }


    /**
     * Opens the developer page only when online; otherwise the network check shows its toast.
     */
    public static void moreapps(Activity activity) {
        if (isNetworkAvaliable(activity, true)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en")));
        }
    }


    public static void fblike(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/examplepage/")));// fb like here...

    }

    public static void gp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://plus.google.com/u/0/000000000000000000000")));
    }

    /**
     * The WhatsApp check only gates the action; the chooser opened by shareapp lists every app
     * that accepts plain text.
     */
    public static void tp(Activity activity) {
        if (GetInstalledAppList(activity, "com.whatsapp")) {
            shareapp(activity);
        } else {
            Toast.makeText(activity, "Kindly Install Whatsapp", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Sends feedback only when Gmail has a launcher entry; otherwise a toast asks the user to
     * install it.
     */
    public static void feedback(Activity activity) {
        if (GetInstalledAppList(activity, "com.google.android.gm")) {

            Intent intent2 = new Intent(android.content.Intent.ACTION_SENDTO);
            intent2.setType("text/html");
            // The mailto: data limits the receivers to email apps, and the body carries the device
            // summary from getDeviceName.
            intent2.setData(Uri.parse("mailto:" + "support@vaultapp.example"));  // only email apps should handle this
            intent2.putExtra(android.content.Intent.EXTRA_EMAIL, "support@vaultapp.example");
            intent2.putExtra(android.content.Intent.EXTRA_SUBJECT, "Gallery Vault");
            intent2.putExtra(android.content.Intent.EXTRA_TEXT, "" + getDeviceName(activity));
            // If no activity resolves the intent, nothing is started and the user gets no message.
            if (intent2.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent2);
            }

        } else {
            Toast.makeText(activity, "Kindly Install Gmail", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Apps without a launcher activity are reported as not installed, because only launcher
     * entries are scanned.
     */
    public static boolean GetInstalledAppList(Activity activity, String pkg) {

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = activity.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : pkgAppsList) {
            if (info.activityInfo.applicationInfo.packageName.toString().equals(pkg)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Example result: "Model:Pixel 5\nAndroid SDK: 30 (11)\nCountry:US"; the country is the
     * resource locale's region code and may be empty.
     */
    public static String getDeviceName(Activity activity) {
        String phoneModel = android.os.Build.MODEL;
        String country = activity.getResources().getConfiguration().locale.getCountry();
        return "Model:" + phoneModel + "\n" + getAndroidVersion() + "\nCountry:" + country;
    }

    public static String getAndroidVersion() {
        String release = android.os.Build.VERSION.RELEASE;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        return "Android SDK: " + sdkVersion + " (" + release + ")";
    }


    public static void OpenPrivacyPolicy(Activity activity) {


        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.vaultapp.example/privacypolicy.php")));
    }


    /**
     * Returns 0 when no time has been saved yet.
     */
    public static long getLastFullAdsTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd", Context.MODE_PRIVATE);
        long c = prefs.getLong("lastTime", 0L);
        return c;
    }

    /**
     * commit writes to disk synchronously before returning.
     */
    public static void saveLastFullAdsTime(Context context, long lastTime) {
        SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("lastTime", lastTime);
        editor.commit();
        getLastFullAdsTime(context);
    }

}
