/*
 * Builds the confirmation from the shared delete layout and relabels it for unhiding when
 * deletefile is false. On confirm it saves the adapter's selected positions under "positionsave"
 * through the grid screen, then starts UNhide_servics with the mode and folder name.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.UNhide_servics;
import com.telterio.showhideimage.Hide_ImageAdapter;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

/**
 * Confirmation dialog for the selected images. When deletefile is true it moves them to the
 * recycle bin; when false it unhides them to their original path.
 */
public class Multiunhideiage extends Dialog implements
		android.view.View.OnClickListener {

	public Activity activity;
	public TextView canceltext;
	public TextView unhidetext;
	/**
	 * The true default is always replaced by the constructor's argument.
	 */
	boolean deletefile = true;
	public TextView orgnalpathtextview, titleText;
	private Hide_ImageAdapter ImageAdapter;
	/**
	 * Passed unchanged to UNhide_servics as the folder whose images are handled.
	 */
	String foldername = "";

	public Multiunhideiage(Activity a, Hide_ImageAdapter adapter, boolean deletefile, String foldername) {
		super(a);
		this.activity = a;
		ImageAdapter = adapter;
		this.deletefile = deletefile;
		this.foldername = foldername;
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

		// The layout's default texts are the delete wording, so only the message is set for
		// deleting.
		if (deletefile) {
			orgnalpathtextview.setText(activity.getResources().getString(
					R.string.ImageDeleteLtext));
		} else {
			orgnalpathtextview.setText(activity.getResources().getString(
					R.string.Do_you_want_to_unhide_image_on_original_path_V));
			// Unhide mode replaces the confirm button text and the title as well.
			unhidetext.setText(activity.getResources().getString(R.string.Unhide_V));
			titleText.setText(activity.getResources().getString(R.string.Unhide_V));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			// The positions are committed before UNhide_servics reads them.
			Show_Hide_image_Gridview.show_Hide_image_Gridview.saveIntListPrefs("positionsave", ImageAdapter.getSelectedItems());
			// The mode string chooses the work: "deleteimage" for the recycle bin, "unhide_Image"
			// for the original path.
			new UNhide_servics(activity, deletefile ? "deleteimage" : "unhide_Image", foldername);
			// Dismissed after the work is started, so the dialog does not wait for it.
			dismiss();
			break;
		default:
			break;
		}
	}
}
