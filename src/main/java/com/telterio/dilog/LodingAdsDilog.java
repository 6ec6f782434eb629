package com.telterio.dilog;

import android.app.Activity;
import android.os.Bundle;

import com.telterio.hidepicturesgalleryvault.R;

/**
 * Loading screen shown briefly before an interstitial. MainActivity.ShowAdsDialog starts it and
 * finishes it through the static instance when the ad is shown.
 */
public class LodingAdsDilog extends Activity {

    public static LodingAdsDilog lodingAdsDilog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lodingadsdilog);
        lodingAdsDilog = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lodingAdsDilog == this) {
            lodingAdsDilog = null;
        }
    }
}
