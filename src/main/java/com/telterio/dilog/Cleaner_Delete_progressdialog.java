/*
 * Shows a deletion progress dialog whose counters, percentage, bar and labels are held in static
 * fields, so a worker can report progress through the static updatetext without holding the
 * dialog. The constructor stores the activity, the starting counts and the cleaning type, and
 * resets handeldismis. onCreate binds the views and shows the starting state. updatetext, posted
 * to the UI thread, advances the bar and switches the dialog to its done state on the last file.
 * The single button then either leaves the screen with the matching AfterDeleteFiles flag set, or,
 * once every file is done, opens AfterDeleteFiles with the type and file count.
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
import com.telterio.hidepicturesgalleryvault.R;
import com.renbeza.spacecleaner.AfterDeleteFiles;

public class Cleaner_Delete_progressdialog extends Dialog {

    public Dialog d;
    /**
     * Static, like the views below, so the static updatetext can reach them; each new dialog
     * overwrites them, so only the latest dialog created receives progress.
     */
    public static Activity activity;
    ViewPager viewPager;
    public static TextView totalfilecopyText;
    public static TextView percenatgeText;
    public static TextView cabcektext;
    public static TextView titletextvTextView;
    @SuppressLint("StaticFieldLeak")
    static ProgressBar progressBar;
    static int countcopy, totalfile;
    static String donetext="";
    MaterialRippleLayout cancelbutton;
    View includedLayout;
    RelativeLayout nativeaddlayout;
    private RelativeLayout ll;
    /**
     * handeldismis is true while deletion is running and is cleared by updatetext when the last
     * file is reported; the button's click handler branches on it.
     */
    public static boolean iscopy = false, handeldismis = true;
    public static boolean onbackpresshandal = true;
    String optionType;

    public Cleaner_Delete_progressdialog(Activity a, int copycount, int totalfilecount,String opt) {
        super(a);
         activity = a;
         countcopy = copycount;
         totalfile = totalfilecount;
         // optionType picks which AfterDeleteFiles flag the button sets, or is passed on as
         // CLEANINGTYPE; the click handler matches it case-insensitively against fixed names.
         optionType=opt;
         // Reset here because the field is static and a previous dialog may have left it false.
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
        titletextvTextView = (TextView) findViewById(R.id.textView4);
        nativeaddlayout = (RelativeLayout) findViewById(R.id.nativeaddlayout);
        nativeaddlayout.setVisibility(View.GONE);

        titletextvTextView.setText(activity.getResources().getString(R.string.Files_deleting));
         // Kept for updatetext, which writes it into the title once every file is done.
         donetext= activity.getResources().getString(R.string.delete_successfully);

        progressBar.setProgress(0);
        // Starts from the counts given to the constructor, e.g. 0 and 12 show "0/12".
        totalfilecopyText.setText(countcopy + "/" + totalfile);
        percenatgeText.setText("00%");

        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onbackpresshandal=true;
                // True means deletion has not reached the total: the flag for the current option
                // type is set and the screen is closed; a type matching none of the names sets no
                // flag.
                if (handeldismis) {
                    iscopy = false;

                    if (optionType.equalsIgnoreCase("WhatsApp"))
                    {
                        AfterDeleteFiles.ISWhatsapp=true;

                    }else if (optionType.equalsIgnoreCase("LargevVideo"))
                    {
                        AfterDeleteFiles.ISVideo=true;

                    }else if (optionType.equalsIgnoreCase("LargeImage"))
                    {
                        AfterDeleteFiles.ISImage=true;

                    }else if (optionType.equalsIgnoreCase("LargeAudio"))
                    {
                        AfterDeleteFiles.ISAudio=true;

                    }else if (optionType.equalsIgnoreCase("DownloadFiles"))
                    {
                        AfterDeleteFiles.ISdownload=true;

                    }else if (optionType.equalsIgnoreCase("FaceBookFiles"))
                    {
                        AfterDeleteFiles.ISFacebook=true;

                    }else if (optionType.equalsIgnoreCase("MessangerFiles"))
                    {
                        AfterDeleteFiles.ISMessanger=true;

                    }
                    activity.finish();
                    dismiss();
                } else {

                    // After completion the result screen is opened instead; with CLEAR_TOP, any
                    // activities above an existing AfterDeleteFiles in the task are closed, and
                    // the file count travels as a string.
                    Intent i = new Intent(activity, AfterDeleteFiles.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("CLEANINGTYPE", optionType);
                    i.putExtra("NUMBEROFFILES", totalfile + "");
                    activity.startActivity(i);
                    activity.finish();
                    dismiss();
                }


            }
        });
    }

    public static void updatetext(final int totalfile, final int totalcopyfile) {


        // Returns without doing anything when no dialog has been constructed; view updates are
        // posted to the UI thread because callers may report from a worker thread.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                @SuppressLint("SetTextI18n")
                public void run() {


                    // The views are null until onCreate runs, so updates sent before the dialog is
                    // shown are dropped.
                    if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {
                        totalfilecopyText.setText(totalcopyfile + "/" + totalfile);
                        // Whole percent of files done, rounded down: 3 of 8 gives 300 / 8 = 37.
                        // totalfile is the divisor, so callers pass a positive total.
                        int percentage = (totalcopyfile * 100) / totalfile;
                        percenatgeText.setText(percentage + "%");
                        progressBar.setProgress(percentage);


                        // Completion is detected only by exact equality, e.g. 8 of 8; from then on
                        // the button takes the result-screen branch and shows the done label.
                        if (totalfile == totalcopyfile) {
                            handeldismis = false;
                            totalfilecopyText.setVisibility(View.GONE);
                            cabcektext.setText(activity.getResources().getString(R.string.Done_V));
                            titletextvTextView.setText("" + donetext);

                        }

                    }

                }
            });
        }

    }

}
