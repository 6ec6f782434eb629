/*
 * Shows a progress dialog over an activity and ties the activity's life to it: the cancel button
 * or the back key finishes the activity and closes the dialog. The progress bar starts at 0 and
 * the ad area is hidden.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.hidepicturesgalleryvault.R;

public class Takevideo_Hide_Dilog extends Dialog {


    private RelativeLayout ll;
    public Dialog d;

    public static boolean handeldismis = true;
    public static boolean onbackpresshandal = true;
    RelativeLayout nativeaddlayout;
    View includedLayout;
    /**
     * Static, so the activity finished by any instance is the one passed to the most recently
     * constructed dialog.
     */
    public static Activity activity;
    TextView cabcektext;
    MaterialRippleLayout cancelbutton;
    ProgressBar progressBar;

    public Takevideo_Hide_Dilog(Activity activity) {
        super(activity);
        Takevideo_Hide_Dilog.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_video_dilog);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        cabcektext = (TextView) findViewById(R.id.canceltext);
        cancelbutton = (MaterialRippleLayout) findViewById(R.id.ripple);
        progressBar.setProgress(0);
        nativeaddlayout = (RelativeLayout) findViewById(R.id.nativeaddlayout);
        // Hidden in onCreate, before the dialog's content is first drawn.
        nativeaddlayout.setVisibility(View.GONE);
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The activity is finished before super applies the default cancel.
        activity.finish();
        dismiss();
        super.onBackPressed();
    }


}
