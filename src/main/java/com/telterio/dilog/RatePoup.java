package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Rate_Share_Moreapps;

/**
 * Asks the user to rate the app. Rating opens the store page and stops the prompt for good
 * (RATE_DILOG false); "Later" only closes it, so it comes back after ten more starts.
 */
public class RatePoup extends Dialog {
    public Activity activity;

    public RatePoup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratepoup);
        // The ripple layouts hand their click listener to their only child.
        findViewById(R.id.ratebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Saveboolean.savebooleandata(activity, "RATE_DILOG", false);
                Rate_Share_Moreapps.reteapp(activity);
                dismiss();
            }
        });
        findViewById(R.id.laterbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
