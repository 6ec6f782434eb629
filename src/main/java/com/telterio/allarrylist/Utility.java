/*
 * Holds shared static state for the vault screens: storage paths, selection flags, cached bitmaps
 * and media lists. It also has helpers that size and place grid tiles from MainActivity.width
 * divided by the counts in TabClass. The grid helpers divide by an integer column count. The
 * _firstscreen helpers divide by a fractional value, so their sizes are computed in float and then
 * truncated. Other helpers decode Base64 bitmaps, read a stored image string from preferences,
 * check whether a package is installed and convert dp to pixels.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.model.MediaObject;
import com.telterio.navation.MainActivity;

import java.io.File;
import java.util.ArrayList;

public class Utility {
    /**
     * Built once when the class loads, from the external storage root; later changes in storage
     * state are not reflected.
     */
    public static String pathdata = Environment.getExternalStorageDirectory().toString() + "/Android/data";
    public static String sharepath = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.telterio.hidepicturesgalleryvault/cache";

    public static ArrayList<String> openfolerlist_handel;
    public static ArrayList<HidendataStore> hide_video_path;
    public static ArrayList<Bitmap> load_bitmap_data = new ArrayList<Bitmap>();
    public static boolean[] image_selction;
    public static int stopPosition = 0;
    public static String pathdata_selfe = Environment.getExternalStorageDirectory().toString() + "/Android/data/Vault Break_in_alert_pic";
    public static String current_playing_path = "";
    public static String fldername = ".DonotDLT_Mallow Vault/";

    public static int[] files_typ_im = {R.drawable.limage, R.drawable.vloding, R.drawable.pdf, R.drawable.music,
            R.drawable.text, R.drawable.apk, R.drawable.zip, R.drawable.rar, R.drawable.word, R.drawable.notfind};

    /**
     * Returns true when paka is in openfolerlist_handel. A null list raises NullPointerException,
     * which is caught and yields false. An empty list also yields false, because the loop body
     * never runs.
     */
    public static boolean isPassword_give_alreay(String paka) {
        try {
            for (int j = 0; j < openfolerlist_handel.size(); j++)
                if (openfolerlist_handel.contains(paka))
                    return true;
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return false;
    }

    public static void setimageview(ImageView sdcar, ImageView sdcar_fodernmade_icon) {
        // Integer division. Example: width 1080 with 2 columns gives 540 px tiles. The folder icon
        // gets 540 - 54 = 486, which is 90% of the tile.
        int width = MainActivity.width / TabClass.Rowandcolum();
        sdcar.getLayoutParams().height = width;
        sdcar.getLayoutParams().width = width;

        sdcar_fodernmade_icon.getLayoutParams().height = width - (width / 10);
        sdcar_fodernmade_icon.getLayoutParams().width = width - (width / 10);

    }

    public static void setimageview_show(ImageView showviewhide) {
        // fiveRowandcolum returns 3 or 4, so a width of 1080 gives 360 px squares.
        int width = MainActivity.width / TabClass.fiveRowandcolum();
        showviewhide.getLayoutParams().height = width;
        showviewhide.getLayoutParams().width = width;
    }


    public static void setimageview_textmargime(TextView data, Context context) {
        // The quotient is an int before it is widened to float. Example: 1080 / 2 = 540 gives a
        // text top of 540 - 540/3.7 ≈ 394.05 and a left of 67.5.
        float par_width = MainActivity.width / TabClass.Rowandcolum();
        float marginlift_textview = par_width - (float) (par_width / 3.7);
        // Widths of 480 or less get smaller text. setTextSize(float) takes scaled pixels.
        if (MainActivity.width <= 480)
            data.setTextSize(8.0F);
        else
            data.setTextSize(12);

        // setX/setY set the visual position inside the parent, which puts the label near the lower
        // part of the tile.
        data.setY(marginlift_textview);
        data.setX(par_width / 8);
        data.setTextColor(context.getResources().getColor(R.color.gray_f_color));
    }

    public static void setOptionButoon_po(MaterialRippleLayout sdcard_option) {
        int adp_width = MainActivity.width / TabClass.Rowandcolum();
        float adp_option_margin_top;
        float adp_option_margin_lift;
        // Both branches use the same top offset and differ only horizontally: width/2 + width/5 in
        // integers for 480 or less, width/2 + width/4.7 otherwise. Example: 1080 with 2 columns
        // gives top ≈ 540 - 142.1 = 397.9 and left ≈ 270 + 114.9 = 384.9.
        if (MainActivity.width <= 480) {
            adp_option_margin_top = adp_width - (float) (adp_width / 3.8);
            adp_option_margin_lift = (float) ((adp_width / 2) + (adp_width / 5));
        } else {
            adp_option_margin_top = adp_width - (float) (adp_width / 3.8);
            adp_option_margin_lift = (adp_width / 2) + (float) (adp_width / 4.7);
        }
        sdcard_option.setY(adp_option_margin_top);
        sdcard_option.setX(adp_option_margin_lift);
    }

    public static void setimageview_firstscreen(ImageView sdcar, ImageView sdcar_fodernmade_icon) {
        // first_screen_row is fractional, so the division is in float. Example: 1080 / 2.3 ≈ 469.6
        // gives a tile of 469 and an icon of (int)(469.6 - 46.96) = 422.
        float width = MainActivity.width / TabClass.first_screen_row();
        sdcar.getLayoutParams().height = (int) width;
        sdcar.getLayoutParams().width = (int) width;
        sdcar_fodernmade_icon.getLayoutParams().height = (int) (width - (width / 10));
        sdcar_fodernmade_icon.getLayoutParams().width = (int) (width - (width / 10));

    }

    public static void setimageview_textmargime_firstscreen(TextView data, Context context) {
        float par_width = MainActivity.width / TabClass.first_screen_row();
        // Uses divisor 3.5 instead of 3.7, and narrow screens get size 10 instead of 8. Example:
        // 469.6 gives a top of about 469.6 - 134.2 = 335.4.
        float marginlift_textview = par_width - (float) (par_width / 3.5);
        if (MainActivity.width <= 480)
            data.setTextSize(10.0F);
        else
            data.setTextSize(12);

        data.setY(marginlift_textview);
        data.setX(par_width / 8);
        data.setTextColor(context.getResources().getColor(R.color.gray_f_color));
    }

    public static void setOptionButoon_po_firstscreen(MaterialRippleLayout sdcard_option) {
        float adp_width = MainActivity.width / TabClass.first_screen_row();
        float adp_option_margin_top, adp_option_margin_lift;
        // Here both offsets change with width: divisor 3.3 and width/5 for 480 or less, divisor
        // 3.5 and width/4 otherwise. All math is in float.
        if (MainActivity.width <= 480) {
            adp_option_margin_top = adp_width - (float) (adp_width / 3.3);
            adp_option_margin_lift = (float) ((adp_width / 2) + (adp_width / 5));
        } else {
            adp_option_margin_top = adp_width - (float) (adp_width / 3.5);
            adp_option_margin_lift = (float) ((adp_width / 2) + (adp_width / 4));
        }
        sdcard_option.setY(adp_option_margin_top);
        sdcard_option.setX(adp_option_margin_lift);
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the scale against the baseline density. Example: 24 dp at 480 dpi
        // gives 24 * 3 = 72 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Three palettes with 17 entries each, so one index is valid in all three. The last two
     * entries of each array are identical.
     */
    public static String[] colorname = {"#43B64F", "#2C33A0", "#F44336", "#135C93", "#5F7D88", "#DF9D00", "#E91E63", "#2196F3", "#009688", "#FF9800", "#9C27B0", "#9B7159", "#F97800", "#673AB7", "#67CBB7", "#000000", "#000000"};
    public static String[] colorname2 = {"#43B64F", "#262c91", "#e33d31", "#12568a", "#57737d", "#d09300", "#d91c5c", "#1987de", "#00897c", "#ed8d00", "#8f24a1", "#8d6651", "#e87001", "#5f35a9", "#5cb7a5", "#000000", "#000000"};
    public static String[] colorname3 = {"#48A552", "#121761", "#ae2c23", "#0e436c", "#3e525a", "#a17201", "#a31545", "#035ea6", "#00645b", "#b86e01", "#6b1b78", "#674a3a", "#ba5b03", "#482880", "#3d7e71", "#000000", "#000000"};

    public static GradientDrawable buttoncolor(View view) {
        // The cast throws ClassCastException if the background is not a GradientDrawable. The
        // returned object is the view's own background, so changing it changes the view.
        GradientDrawable sd = (GradientDrawable) view.getBackground();
        return sd;
    }

    public static boolean IsGiffile(File file) {

        // Matches any name ending in gif, in any letter case and without needing a dot, so a name
        // like "xgif" also counts.
        if (file.getName().toLowerCase().endsWith("gif") || file.getName().toUpperCase().endsWith("GIF"))
            return true;

        return false;
    }

    public static Bitmap StringToBitMap(String encodedString) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is caught
            // below and turned into null. decodeByteArray returns null when the bytes are not a
            // decodable image.
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static String getImage(Activity mActivity) {
        SharedPreferences pref = mActivity.
                getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Reads key "Image" from "PROJECT_NAME", the same file ShowCaseView uses for its boolean
        // flag. Returns an empty string when nothing was stored.
        String Password = pref.getString("Image", "");
        return Password;

    }

    public static ArrayList<MediaObject> cursorData;

    public static boolean appInstalledOrNot(String uri, Activity mActivity) {
        PackageManager pm = mActivity.getPackageManager();
        boolean app_installed;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false. The activity data requested by GET_ACTIVITIES is discarded.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Package names, one per entry; "com.android.settings" is the platform's settings app.
     */
    public static String[] recommended = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca",
            "com.bsb.hike",
            "com.viber.voip",
            "com.skype.raider",
            "com.instagram.android",
            "com.twitter.android",
            "com.android.settings","com.imo.android.imoim","com.pinterest","com.snapchat.android",
            "jp.naver.line.android","com.facebook.mlite","com.facebook.lite","com.quora.android","com.tumblr"};


}
