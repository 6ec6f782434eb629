/*
 * Shows tutorial overlays from the MaterialShowcaseView library over an ImageView, and stores
 * flags in SharedPreferences that decide whether a hint appears again. Two preference files are
 * used: "SplashScreen_sportGuru" holds int flags under "SHOWCASEVIEW" and "SHOWCASEVIEW_CL", and
 * "PROJECT_NAME" holds a boolean under "SHOWVIEW". Only the cleaner overlay reads and sets its own
 * flag. The other two overlays show on every call, which leaves any gating to the caller.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.ImageView;

import com.telterio.hidepicturesgalleryvault.R;

import materialshowcaseview.MaterialShowcaseView;

public class ShowCaseView {

    /**
     * Highlights the target with a shape padding of 30 and a dismiss button labelled from
     * R.string.GOT_It. Each call builds and shows a new overlay, even if one was shown before.
     */
    public static void ShowOnButton(ImageView view, Activity mActivity) {
        new MaterialShowcaseView.Builder(mActivity)
                .setTarget(view)
                .setShapePadding(30)
                .setDismissText(mActivity.getResources().getString(R.string.GOT_It))
                .setContentText(mActivity.getResources().getString(R.string.Tap_to_create_folders))
                .setContentTextColor(mActivity.getResources().getColor(R.color.whitecolor))
                .setMaskColour(Color.parseColor("#BF000000"))
                .show();
    }

    /**
     * Same overlay as ShowOnButton, but with a tighter padding of 12 and the edit-mode hint text.
     * No stored flag is checked.
     */
    public static void ShowOnIteam(ImageView view, Activity mActivity) {
        new MaterialShowcaseView.Builder(mActivity)
                .setTarget(view)
                .setShapePadding(12)
                .setDismissText(mActivity.getResources().getString(R.string.GOT_It))
                .setContentText(mActivity.getResources().getString(R.string.Long_Press_to_enter_edit_mode))
                .setContentTextColor(mActivity.getResources().getColor(R.color.whitecolor))
                .setMaskColour(Color.parseColor("#BF000000")).show();
    }

    public static void ShowOnCleaner(ImageView view, Activity mActivity) {

        // 0, the default when the key is absent, means the hint was not yet shown. The flag is
        // written before show(), so the hint is marked as seen even if the user leaves without
        // dismissing it.
        if (get_shoocaseview_on_spacecleaner(mActivity) == 0) {
            save_shocaseview_spacecleaner(mActivity, 1);
            new MaterialShowcaseView.Builder(mActivity)
                    .setTarget(view)
                    .setShapePadding(12)
                    .setDismissText(mActivity.getResources().getString(R.string.GOT_It))
                    .setContentText(mActivity.getResources().getString(R.string.Long_press_to_play))
                    .setContentTextColor(mActivity.getResources().getColor(R.color.whitecolor))
                    .setMaskColour(Color.parseColor("#BF000000")).show();
        }
    }

    /**
     * Returns 0 when the key was never written, so a fresh install reads as not yet shown.
     */
    public static int get_shoocaseview(Context mContext) {
        SharedPreferences pref = mContext.
                getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        int isShowcase = pref.getInt("SHOWCASEVIEW", 0);
        return isShowcase;
    }

    /**
     * The application context resolves to the same "SplashScreen_sportGuru" file as the getter.
     * commit() writes synchronously and returns only after the value is stored.
     */
    public static void save_shocaseview(Context context, int par) {
        SharedPreferences pref = context.getApplicationContext().
                getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("SHOWCASEVIEW", par);
        editor.commit();
    }

    /**
     * Defaults to true, so the button hint counts as pending until saveButtonshowcase stores
     * false.
     */
    public static boolean get_butonShocse(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        boolean is = pref.getBoolean("SHOWVIEW", true);
        return is;
    }

    public static void saveButtonshowcase(Context context, boolean par) {
        SharedPreferences pref = context.
                getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("SHOWVIEW", par);
        editor.commit(); // commit changes
    }

    /************
     * Cleaner save Showcase view
     **********/

    public static int get_shoocaseview_on_spacecleaner(Context mContext) {
        SharedPreferences pref = mContext.
                getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        // Uses its own key, separate from get_shoocaseview, so the cleaner hint is tracked
        // independently of the general one.
        int isShowcase = pref.getInt("SHOWCASEVIEW_CL", 0);
        return isShowcase;
    }

    public static void save_shocaseview_spacecleaner(Context context, int par) {
        SharedPreferences pref = context.getApplicationContext().
                getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("SHOWCASEVIEW_CL", par);
        editor.commit();
    }


}
