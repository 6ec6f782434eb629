/*
 * Asks the user to confirm deleting break-in photos, reusing the folder-delete layout with its
 * icon hidden and no/yes labels. The string activityName selects the mode. "ALLDELETEIMAGE" (any
 * case) calls clearDatabase on HackAppPakageDB and deletes the files in the selfie directory. Any
 * other value is passed to GalleryExample's delete_image.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.mivino.IntruderSelfe.GalleryExample;
import com.mivino.IntruderSelfe.HackAppPakageDB;
import com.mivino.IntruderSelfe.PhotoListActivity;

import java.io.File;

public class BreakInAlertDelete extends Dialog implements
android.view.View.OnClickListener {
	public Activity activity;
	public  Dialog d;
	public TextView canceltext,unhidetext,discprationtext,titletext;
	ImageView  alertimage;
	/**
	 * Acts as the mode flag, or, when it is not "ALLDELETEIMAGE", as the argument handed to
	 * delete_image.
	 */
	String activityName ="";
	public BreakInAlertDelete(Activity a, String activityName) {
		super(a);
		this.activity = a;
this.activityName=activityName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderdeletelayout);
		discprationtext=(TextView)findViewById(R.id.deletetext1);
		titletext=(TextView)findViewById(R.id.pathnamenull);
		alertimage=(ImageView)findViewById(R.id.imageView1);
		canceltext=(TextView)findViewById(R.id.ctext);
		unhidetext=(TextView)findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
		alertimage.setVisibility(View.GONE);
		canceltext.setText(activity.getResources().getString(R.string.NO));
		unhidetext.setText(activity.getResources().getString(R.string.yes));
		titletext.setText(activity.getResources().getString(R.string.Delete_V));

		if(activityName.equalsIgnoreCase("ALLDELETEIMAGE")) {
			discprationtext.setText(activity.getResources().getString(R.string.Are_you_sure_to_clear_all));
		}else{
			discprationtext.setText(activity.getResources().getString(R.string.Are_you_sure_to_delete_all));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			if(activityName.equalsIgnoreCase("ALLDELETEIMAGE")) {

				HackAppPakageDB hackAppPakageDB = new HackAppPakageDB(activity);
				hackAppPakageDB.clearDatabase();
				deleteallimage();
				dismiss();
			}else {
				// Goes through the static galleryExample field to delete the single item.
				GalleryExample.galleryExample.delete_image(activityName);
				dismiss();
			}

			break;
		default:
			break;
		}
	}
	/**
	 * Deletes only the direct entries of the directory, not the directory itself; File.delete
	 * fails on non-empty subdirectories, so those stay.
	 */
	private void deleteallimage() {
		File imgFile = new File(Utility.pathdata_selfe);
		if (imgFile.isDirectory()) {
			String[] children = imgFile.list();
			for (int i = 0; i < children.length; i++) {
				new File(imgFile, children[i]).delete();
			}
// The photo list is refreshed only if its static instance exists, and only when the path was a
// directory.
if(PhotoListActivity.photoListActivity!=null){
PhotoListActivity.photoListActivity.setadpter();
}
		}
	}
}
