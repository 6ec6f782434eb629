/*
 * Shows a progress dialog while files are added from the cleaner screen, and lets background work
 * update it through a static method. The activity, the counters and the text and progress views
 * are static, so updatetext can reach the open dialog without holding a reference to it.
 * updatetext posts to the UI thread and drops calls made before onCreate has found the views. When
 * the copied count reaches the total the dialog switches to a done state. After that, the cancel
 * button closes the cleaner screen and the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.hidepicturesgalleryvault.R;
import com.renbeza.scane.Show_Image_Video_Cleaner;

public class Hide_Cleaner_im_vid extends Dialog {


    public static Activity activity;
    public Dialog d;
    static int countcopy = 0;
    static int totalfile = 0;
    static  String activityname="";
    /**
     * True while copying is still running. The constructor resets it and updatetext clears it once
     * all files are copied, and its value picks the cancel button's branch.
     */
    public static boolean handeldismis = true;
    public static boolean iscopy = false;
    public static boolean onbackpresshandal = true;

    View includedLayout;
    private RelativeLayout ll;
    RelativeLayout nativeaddlayout;
    MaterialRippleLayout cancelbutton;

    public static TextView cabcektext, totalfilecopyText,copyedetailstext, percenatgeText;
    ViewPager viewPager;
    static ProgressBar progressBar;

    /**
     * Each new dialog overwrites the shared static state, so the latest constructed dialog's
     * activity, counts and name replace any earlier ones.
     */
    public Hide_Cleaner_im_vid(Activity a, int currentcount, int total, String name) {
        super(a);
        activity = a;
        countcopy = currentcount;
        totalfile = total;
        activityname=name;
        handeldismis = true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copydilog);
        totalfilecopyText = (TextView) findViewById(R.id.totalnoofcount);
        percenatgeText = (TextView) findViewById(R.id.percenatageText);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        cancelbutton = (MaterialRippleLayout) findViewById(R.id.ripple);
        cabcektext = (TextView) findViewById(R.id.canceltext);
        copyedetailstext = (TextView) findViewById(R.id.textView4);
        nativeaddlayout = (RelativeLayout) findViewById(R.id.nativeaddlayout);
        nativeaddlayout.setVisibility(View.GONE);
        // Any activityname other than imageactivity, compared ignoring case, gets the video
        // wording.
        if(activityname.equalsIgnoreCase("imageactivity")){
            copyedetailstext.setText(activity.getString(R.string.Please_wait_adding_images_V));
        }else{
            copyedetailstext.setText(activity.getResources().getString(R.string.Please_wait_adding_videos_V));
        }

        progressBar.setProgress(0);
        totalfilecopyText.setText(countcopy + "/" + totalfile);
        percenatgeText.setText("00" + "%");

        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onbackpresshandal = true;
                // While copying is still running, a cancel also clears iscopy. After completion
                // the button reads Done, and a tap only closes the cleaner screen and this dialog.
                if (handeldismis) {
                    iscopy = false;
                    if(activityname.equalsIgnoreCase("imageactivity")){
                        if (Show_Image_Video_Cleaner.show_image_video_cleaner != null) {
                            Show_Image_Video_Cleaner.show_image_video_cleaner.finish();
                        }
                    }else{
                        if (Show_Image_Video_Cleaner.show_image_video_cleaner != null) {
                            Show_Image_Video_Cleaner.show_image_video_cleaner.finish();
                        }
                    }

                    dismiss();
                }else{
                    if(activityname.equalsIgnoreCase("imageactivity")){
                        if (Show_Image_Video_Cleaner.show_image_video_cleaner != null) {
                            Show_Image_Video_Cleaner.show_image_video_cleaner.finish();
                        }
                    }else{
                        if (Show_Image_Video_Cleaner.show_image_video_cleaner != null) {
                            Show_Image_Video_Cleaner.show_image_video_cleaner.finish();
                        }
                    }
                    dismiss();
                }

            }
        });

    }

    /**
     * Example: totalfile 12 and totalcopyfile 3 give 3*100/12 = 25, so the texts read 3/12 and 25%
     * and the bar is set to 25. Integer division rounds down, so 1 of 3 shows 33%.
     */
    public static void updatetext(final int totalfile, final int totalcopyfile) {
        if (activity != null) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // These views are null until onCreate has run, so updates that arrive before
                    // the dialog is shown are dropped.
                    if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {
                        totalfilecopyText.setText(totalcopyfile + "/" + totalfile);
                        int pargree = totalcopyfile * 100 / totalfile;
                        percenatgeText.setText(pargree + "%");
                        progressBar.setProgress(pargree);
                        // On completion the count line is hidden and the cancel label becomes
                        // Done.
                        if (totalfile == totalcopyfile) {
                            handeldismis = false;
                            cabcektext.setText(activity.getString(R.string.Done_V));
                            totalfilecopyText.setVisibility(View.GONE);
                            copyedetailstext.setText(activity.getResources().getString(R.string.Your_files_was_added_successfully_V));
                        }
                    }
                }
            });



        }


    }

}
