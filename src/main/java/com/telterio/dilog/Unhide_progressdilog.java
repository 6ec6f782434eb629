/*
 * Shows a non-cancelable progress dialog while images, videos or other files are restored or
 * deleted, with progress fed in through static state from any thread. The constructor stores the
 * activity and starting counts statically, onCreate binds the views into static fields and picks
 * title and completion text, and updatetext posts count, percentage and bar changes to the UI
 * thread. Once the count reaches the total the button reads Done; pressing it at any point opens
 * the matching grid screen, finishes the current activity, dismisses, and clears the static
 * references so later updates do nothing.
 */
package com.telterio.dilog;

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
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

public class Unhide_progressdilog extends Dialog {
	public static Activity activity;
	public static boolean onbackpresshandal = true;
	/**
	 * Static in-progress flag: the constructor resets it and updatetext sets it false once copy
	 * equals total.
	 */
	public static boolean handeldismis = true;
	public static TextView totalfilecopyText;
	public static TextView percenatgeText;
	public static TextView cabcektext;
	/**
	 * Static, so each constructor overwrites values shared by all instances; onCreate shows them
	 * as the first count line, such as 0/12.
	 */
	static int countcopy, totalfile;
	static ProgressBar progressBar;

	public static boolean iscopy = false;
	MaterialRippleLayout cancelbutton;
	public Dialog d;
	public static TextView titletextvTextView;
	static String donetext = "";
	RelativeLayout nativeaddlayout;
	private RelativeLayout ll;
	ViewPager viewPager;
	View includedLayout;
	String activityname = "", pouptype = "";

	/**
	 * handeldismis is reset so a new dialog starts in progress even when an earlier one finished.
	 */
	public Unhide_progressdilog(Activity ac, int countcopy, int totalfile, String activityname, String pouptype) {
		super(ac);
		this.activity = ac;
		this.countcopy = countcopy;
		this.totalfile = totalfile;
		this.activityname = activityname;
		this.pouptype = pouptype;
		handeldismis = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copydilog);
		// Only the button closes it, since only the button sets onbackpresshandal back.
		setCancelable(false);

		totalfilecopyText = (TextView) findViewById(R.id.totalnoofcount);
		percenatgeText = (TextView) findViewById(R.id.percenatageText);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		// Cancel/Done Button
		cancelbutton = (MaterialRippleLayout) findViewById(R.id.ripple);
		cabcektext = (TextView) findViewById(R.id.canceltext);
		titletextvTextView = (TextView) findViewById(R.id.textView4);

		nativeaddlayout = (RelativeLayout) findViewById(R.id.nativeaddlayout);
		nativeaddlayout.setVisibility(View.GONE);
		// DELETE in any letter case picks deleting texts and any other type picks restoring texts;
		// within each, imageactivity and videoactivity pick their own strings and every other name
		// gets the generic files strings.
		if (pouptype.equalsIgnoreCase("DELETE")) {
			if (activityname.equalsIgnoreCase("imageactivity")) {
				titletextvTextView.setText(activity.getResources().getString(R.string.Images_Deleteing_V));
				donetext = activity.getResources().getString(R.string.Images_delete_successfully_V);
			} else if (activityname.equalsIgnoreCase("videoactivity")) {
				donetext = activity.getResources().getString(R.string.Videos_delete_successfully_V);
				titletextvTextView.setText(activity.getResources().getString(R.string.Videos_Deleteing_V));
			} else {
				donetext = activity.getResources().getString(R.string.file_delete_successfully_V);
				titletextvTextView.setText(activity.getResources().getString(R.string.files_Deleteing_V));
			}
		} else {
			if (activityname.equalsIgnoreCase("imageactivity")) {
				titletextvTextView.setText(activity.getResources().getString(R.string.Please_wait_restoring_images_V));
				donetext = activity.getResources().getString(R.string.Your_files_was_restored_successfully_V);
			} else if (activityname.equalsIgnoreCase("videoactivity")) {
				titletextvTextView.setText(activity.getString(R.string.Please_wait_restoring_videos_V));
				donetext = activity.getResources().getString(R.string.Your_files_was_restored_successfully_V);
			} else {
				titletextvTextView.setText(activity.getString(R.string.Please_wait_restoring_files_V));
				donetext = activity.getResources().getString(R.string.Your_files_was_restored_successfully_V);
			}
		}
		progressBar.setProgress(0);
		totalfilecopyText.setText(countcopy + "/" + totalfile);
		percenatgeText.setText("00%");

		cancelbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onbackpresshandal = true;
				// True means the final update has not arrived, so iscopy is cleared too; the
				// navigation in both branches is the same.
				if (handeldismis) {

					iscopy = false;
					if (activityname.equalsIgnoreCase("imageactivity")) {
						Intent i = new Intent(activity, Show_Hide_image_Gridview.class);
						activity.startActivity(i);
						activity.finish();
					} else if (activityname.equalsIgnoreCase("videoactivity")) {
						Intent i = new Intent(activity, Show_Hide_Video_Gridview.class);
						activity.startActivity(i);
						activity.finish();
					} else {
						Intent i = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
						activity.startActivity(i);
						activity.finish();
					}
					dismiss();
				} else {
					if (activityname.equalsIgnoreCase("imageactivity")) {
						Intent i = new Intent(activity, Show_Hide_image_Gridview.class);
						activity.startActivity(i);
						activity.finish();
					} else if (activityname.equalsIgnoreCase("videoactivity")) {
						Intent i = new Intent(activity, Show_Hide_Video_Gridview.class);
						activity.startActivity(i);
						activity.finish();
					} else {
						Intent i = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
						activity.startActivity(i);
						activity.finish();
					}
					dismiss();
				}
				// Later updatetext calls find these null and do nothing, and the finished activity
				// is no longer held statically.
				Unhide_progressdilog.activity = null;
				Unhide_progressdilog.totalfilecopyText = null;
				Unhide_progressdilog.percenatgeText = null;
				Unhide_progressdilog.cabcektext = null;
				Unhide_progressdilog.progressBar = null;
				Unhide_progressdilog.titletextvTextView = null;
			}
		});
	}

	/**
	 * Reads the static activity into a local once, then repeats the view null checks inside the
	 * Runnable because the button may clear them before it runs; total must be non-zero as it is a
	 * divisor.
	 */
	public static void updatetext(final int total, final int copy) {
		final Activity activity = Unhide_progressdilog.activity;
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					if (Unhide_progressdilog.totalfilecopyText != null && Unhide_progressdilog.percenatgeText != null
							&& Unhide_progressdilog.progressBar != null) {

						Unhide_progressdilog.totalfilecopyText.setText(copy + "/" + total);
						// Integer division truncates: copy 3 of total 8 gives 300 / 8 = 37, shown
						// as 37% and set as progress 37.
						int per = copy * 100 / total;
						Unhide_progressdilog.percenatgeText.setText(per + "%");
						Unhide_progressdilog.progressBar.setProgress(per);

						// Runs when the last file is reported: hides the count line, relabels the
						// button Done and shows donetext as the title.
						if (total == copy) {
							handeldismis = false;
							totalfilecopyText.setVisibility(View.GONE);
							Unhide_progressdilog.cabcektext
									.setText(Unhide_progressdilog.activity.getResources().getString(R.string.Done_V));
							titletextvTextView.setText("" + donetext);
						}
					}
				}
			});
		}
	}
}
