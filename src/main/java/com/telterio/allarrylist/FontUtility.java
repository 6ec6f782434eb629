/*
 * Loads one typeface from the app's assets into a shared static field. getfont returns null until
 * LoadFont has run.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.graphics.Typeface;

public class FontUtility {

    public static Typeface typeface;
    public static void LoadFont(Activity context) {
       typeface = Typeface.createFromAsset(context.getAssets(),"fonts/OCRAEXT_2.TTF");

    }
    public static Typeface getfont() {
        return typeface;
    }
}
