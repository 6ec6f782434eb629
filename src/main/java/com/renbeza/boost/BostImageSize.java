/*
 * Static helpers that size and place the boost and scan screen images from the screen dimensions.
 * Most sizes are percentages of MainActivity.width and MainActivity.height computed in integer
 * arithmetic, so those fields must be set before these helpers run. The circle and icon helpers
 * add to the views' current layout sizes and record the results in static fields for other code.
 */
package com.renbeza.boost;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telterio.allarrylist.ScreenDimension;
import com.telterio.navation.MainActivity;

public class BostImageSize {
    /**
     * Set only on the 60% branch of BostCircelImageSize; wide screens leave the previous value.
     */
    public static float circlesize;
    public static float CiconPoss;

    public static void BostCircelImageSize(ImageView mBoostImage, Activity boosrActivity) {

int width=0,hight=0;
        if (MainActivity.width > 1500) {
            // Integer division happens first: a 1080-pixel width gives 1080 / 100 * 60 = 600, and
            // widths over 1500 use 45%.
            width = MainActivity.width / 100 * 45;
            hight = MainActivity.width / 100 * 45;
        } else {
            width = MainActivity.width / 100 * 60;
            hight = MainActivity.width / 100 * 60;
            circlesize = width;
        }
        ViewGroup.LayoutParams As = mBoostImage.getLayoutParams();
        // Adds to the current size rather than replacing it, so calling this twice on the same
        // view grows it twice.
        As.height += hight;
        ViewGroup.LayoutParams Bs = mBoostImage.getLayoutParams();
        Bs.width += width;
    }

    public static void iconImageSize(ImageView mBoostImage, Activity boosrActivity) {

        // 15% of the width in integer steps, e.g. 1080 gives 150, converted to float only
        // afterwards.
        float iconwidth = MainActivity.width / 100 * 15;
        float iconhight = MainActivity.width / 100 * 15;
        CiconPoss = iconhight;
        ViewGroup.LayoutParams As = mBoostImage.getLayoutParams();
        As.height += iconwidth;
        ViewGroup.LayoutParams Bs = mBoostImage.getLayoutParams();
        Bs.width += iconhight;

        float posx = MainActivity.width / 2;
        float poxy = MainActivity.height / 2;
        mBoostImage.setX(posx - iconwidth / 2);
        // Centres the icon horizontally; the top edge sits at 0.6 of half the height, e.g. 576 for
        // a 1920-pixel height.
        mBoostImage.setY((float) (poxy - poxy / 2.5));
    }

    public static void setlyoutheight(RelativeLayout boosttext, Activity boostactivity) {
        Display display = boostactivity.getWindowManager().getDefaultDisplay();
        int widthD = display.getWidth();
        int hightD = 0;
        if (Build.VERSION.SDK_INT > 21) {
            int actionHeight = getactionBarHeight(boostactivity);
            int statushight = getStatusBarHeight(boostactivity);
            // Since getStatusBarHeight already includes the action bar, the maximum is the status
            // plus action bar height whenever the status resource exists.
            hightD = display.getHeight() - Math.max(actionHeight, statushight);
        } else {
            hightD = display.getHeight() - getStatusBarHeight(boostactivity);
        }

        ViewGroup.LayoutParams s = boosttext.getLayoutParams();
        // The layout gets about a 4.7th of the remaining height, e.g. (1920 - 240) / 4.7 gives
        // 357.
        double he = hightD / 4.7;
        s.height = (int) he;
        s.width = widthD;
        boosttext.setLayoutParams(s);
    }

    /**
     * Returns the platform status bar height plus the action bar height; without the status bar
     * resource it returns 0 and the action bar is not counted.
     */
    public static int getStatusBarHeight(Activity boostrActivity) {
        int result = 0;
        int resourceId = boostrActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = boostrActivity.getResources().getDimensionPixelSize(resourceId);
            result += getactionBarHeight(boostrActivity);
        }
        return result;
    }

    /**
     * Resolves the theme's action bar size in pixels, or 0 when the theme does not define it.
     */
    public static int getactionBarHeight(Activity boostrActivity) {
        int result = 0;
        TypedValue tv = new TypedValue();
        if (boostrActivity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, boostrActivity.getResources().getDisplayMetrics());
        }
        return result;
    }


    public static void setScanlayoutHeight(Activity scanmenmanger, ImageView scanmanlayout,
                                           ImageView wavelayout,  ImageView wiperimage, ImageView circelWiper, ImageView scangif) {

        // Example for a 1920-pixel height: scan layout 711, wave 355, circle 592 and gif 888, i.e.
        // 1.25 times the scan height.
        int scanlayoutheight = (int) (ScreenDimension.getHeight(scanmenmanger) / 2.7);


        android.view.ViewGroup.LayoutParams params = scanmanlayout.getLayoutParams();
        params.height = scanlayoutheight;

        ViewGroup.LayoutParams params1 = wavelayout.getLayoutParams();
        params1.height = scanlayoutheight / 2;


        ViewGroup.LayoutParams paramswins = circelWiper.getLayoutParams();
        paramswins.width = (int) (scanlayoutheight / 1.2);
        paramswins.height = (int) (scanlayoutheight / 1.2);


        ViewGroup.LayoutParams scangifsize = scangif.getLayoutParams();
        scangifsize.width = scanlayoutheight + scanlayoutheight / 4;
        scangifsize.height = scanlayoutheight + scanlayoutheight / 4;

    }


}
