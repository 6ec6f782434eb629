/*
 * Asks the user to confirm deleting or unhiding the videos selected in a Hide_VideoAdapter, and on
 * confirm hands the work to UNhide_servics. The boolean given to the constructor picks the mode:
 * true shows the delete message, false relabels message, title and button for unhide. Confirming
 * first commits the selected positions to the activity's preferences, then creates the service
 * with an action name and the folder name.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.Show_h_video.Hide_VideoAdapter;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.UNhide_servics;

import java.util.List;

public class Video_Delete_Unhide_Dilog extends Dialog implements
		android.view.View.OnClickListener {

	public Activity activity;
	public Dialog d;
	public TextView canceltext;
	public TextView unhidetext;
	boolean shoepouptype = true;
	public TextView orgnalpathtextview, titleText;
	private Hide_VideoAdapter ImageAdapter;
	String	foldername="";
	public Video_Delete_Unhide_Dilog(Activity a, Hide_VideoAdapter adapter, boolean shoepouptype,String foldername) {
		super(a);
		this.activity = a;
		ImageAdapter = adapter;
		this.shoepouptype = shoepouptype;
		this.foldername=foldername;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagedeletedilog);
		orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
		titleText = (TextView) findViewById(R.id.pathnamenull);
		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);

		if (shoepouptype) {
			orgnalpathtextview.setText(activity.getResources().getString(
					R.string.ImageDeleteLtext));
		} else {
			orgnalpathtextview
					.setText(activity
							.getResources()
							.getString(
									R.string.Do_you_want_to_unhide_video_on_original_path_V));
			unhidetext.setText(activity.getResources().getString(
					R.string.Unhide_V));
			titleText.setText(activity.getResources()
					.getString(R.string.Unhide_V));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			unhide_image(shoepouptype);
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * delete true sends deletevideo and false sends unhide_Image; both store the selection under
	 * the same key first.
	 */
	private void unhide_image(boolean delete) {

		if (delete) {

			saveIntListPrefs("positionsave_videounhide", ImageAdapter.getSelectedItems());

			new UNhide_servics(activity,
					"deletevideo",foldername);

		} else {

			saveIntListPrefs("positionsave_videounhide", ImageAdapter.getSelectedItems());

			new UNhide_servics(activity,
					"unhide_Image",foldername);
		}
	}

	/**
	 * Joins the list with a comma after every value, so [2, 5, 9] becomes 2,5,9, and an empty list
	 * stores an empty string. getPreferences uses this activity's own preference file, and commit
	 * writes synchronously before returning.
	 */
	public void saveIntListPrefs(String key, List<Integer> list) {
		String data = "";

		for(Integer i : list)
		{
			data = data + i + ",";
		}

		SharedPreferences.Editor editor = activity.getPreferences(Activity.MODE_PRIVATE).edit();
		editor.putString(key, data);
		editor.commit();
	}


}
