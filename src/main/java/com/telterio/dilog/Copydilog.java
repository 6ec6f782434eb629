/*
 * Shows a progress dialog while files are added to the vault, keeping the count, percentage and
 * bar in static fields that the static updatetext refreshes on the UI thread. The activityname
 * given to the constructor, one of imageactivity, videoactivity or Otherfilesactivity, picks the
 * waiting message and the grid screen opened when the button is pressed. Pressing the button
 * closes the phone album list under the picker, replaces an open grid of that kind with a new one,
 * finishes the calling activity and dismisses the dialog. It then clears the static references, so
 * later updatetext calls do nothing.
 */
package com.telterio.dilog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.All_Album_Image;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.telterio.video.Videoes_Album_Activity;

public class Copydilog extends Dialog {

    public Dialog d;
    /**
     * Static so the static updatetext can reach the activity and views; a new dialog overwrites
     * them, so only the latest one is updated.
     */
    public static Activity activity;
    ViewPager viewPager;
    public static TextView totalfilecopyText;
    public static TextView percenatgeText;
    public static TextView cabcektext;
    public static TextView copyedetailstext;
    @SuppressLint("StaticFieldLeak")
    static ProgressBar progressBar;
    static int countcopy, totalfile;
    MaterialRippleLayout cancelbutton;
    View includedLayout;
    RelativeLayout nativeaddlayout;
    private RelativeLayout ll;
    /**
     * handeldismis stays true until updatetext reports the last file; the button opens the grid
     * either way, but only the still-running branch resets iscopy.
     */
    public static boolean iscopy = false, handeldismis = true;
    public static boolean onbackpresshandal = true;
    /**
     * Static and overwritten by each constructor; onCreate and the click handler match it
     * case-insensitively.
     */
    static String activityname ="";

    public Copydilog(Activity a, int copycount, int totalfilecount,String activityname) {
        super(a);
        activity = a;
        countcopy = copycount;
        totalfile = totalfilecount;
        Copydilog.activityname =activityname;
        // Reset because the static flag may still be false from a previous dialog that reached its
        // total.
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

        // Any other activityname leaves the layout's own text in place.
        if (activityname.equalsIgnoreCase("imageactivity"))
        {
            copyedetailstext.setText(activity.getString(R.string.Please_wait_adding_images_V));

        }else if (activityname.equalsIgnoreCase("videoactivity"))
        {
            copyedetailstext.setText(activity.getResources().getString(R.string.Please_wait_adding_videos_V));

        }else if (activityname.equalsIgnoreCase("Otherfilesactivity"))
        {
            copyedetailstext.setText(activity.getResources().getString(R.string.Please_wait_adding_files_V));

        }

        progressBar.setProgress(0);
        // Starts from the constructor's counts, e.g. 0 and 20 show "0/20".
        totalfilecopyText.setText(countcopy + "/" + totalfile);
        percenatgeText.setText("00%");

        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onbackpresshandal=true;
                // The phone's album list under the picker closes too, so Back from the new grid
                // leads to the vault's album list as it did before the hide.
                if (activityname.equalsIgnoreCase("imageactivity") && All_Album_Image.All_Album_Image != null) {
                    All_Album_Image.All_Album_Image.finish();
                } else if (activityname.equalsIgnoreCase("videoactivity") && Videoes_Album_Activity.videoes_Album_Activity != null) {
                    Videoes_Album_Activity.videoes_Album_Activity.finish();
                }
                // True while adding is still in progress, false after updatetext saw the last
                // file; both branches open the same grid screen for the activity name.
                if (handeldismis) {
                    iscopy = false;

                    if (activityname.equalsIgnoreCase("imageactivity"))
                    {
                        // Finishing the grid already open before starting a new one keeps the back
                        // stack from holding the old and new grid of this kind side by side.
                        if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null) {
                            Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
                        }

                        Intent in = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(in);
                        // Finishing the caller removes it from the back stack beneath the new
                        // grid.
                        activity.finish();


                    }  else  if (activityname.equalsIgnoreCase("videoactivity"))
                    {
                        if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null) {
                            Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
                        }

                        Intent in = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(in);
                        activity.finish();


                    }  else  if (activityname.equalsIgnoreCase("Otherfilesactivity"))
                    {
                        if (Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview != null) {
                            Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();
                        }

                        Intent in = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(in);
                        activity.finish();


                    }
                    dismiss();
                } else {
                    if (activityname.equalsIgnoreCase("imageactivity"))
                    {
                        if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null) {
                            Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
                        }

                        Intent in = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(in);
                        activity.finish();


                    }  else  if (activityname.equalsIgnoreCase("videoactivity"))
                    {
                        if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null) {
                            Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
                        }

                        Intent in = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(in);
                        activity.finish();


                    }  else  if (activityname.equalsIgnoreCase("Otherfilesactivity"))
                    {
                        Intent in = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(in);
                        activity.finish();


                    }
                    dismiss();
                }
                // Cleared after every press so the activity and views are no longer reachable
                // through static fields, and any later updatetext call finds no activity and
                // returns without touching them.
                Copydilog.activity = null;
                Copydilog.totalfilecopyText = null;
                Copydilog.percenatgeText = null;
                Copydilog.cabcektext = null;
                Copydilog.copyedetailstext = null;
                Copydilog.progressBar = null;


            }
        });
    }

    public static void updatetext(final int totalfile, final int totalcopyfile) {


        // Copied to a final local before posting, so the runnable uses the same activity that
        // passed the null check even if the button handler clears the static field before it runs.
        final Activity activity = Copydilog.activity;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                @SuppressLint("SetTextI18n")
                public void run() {


                    // The views are null before onCreate and after the button press, so updates at
                    // those times are skipped.
                    if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {
                        totalfilecopyText.setText(totalcopyfile + "/" + totalfile);
                        // Whole percent, rounded down: 7 of 9 gives 700 / 9 = 77. totalfile is the
                        // divisor, so callers pass a positive total.
                        int percentage = (totalcopyfile * 100) / totalfile;
                        percenatgeText.setText(percentage + "%");
                        progressBar.setProgress(percentage);


                        // On the last file the dialog turns into its done state, and the button's
                        // next press takes the completed branch.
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
